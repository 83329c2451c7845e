// Stand-in for ShareSDK OnekeyShare's theme: ShareHelp picks CLASSIC.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
