// Stand-in for ShareSDK's QQ platform: only its NAME, handed to ShareHelp.showShare.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
