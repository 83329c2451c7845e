// Stand-in for ShareSDK's WeChat-friends platform: only its NAME, handed to ShareHelp.showShare.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
