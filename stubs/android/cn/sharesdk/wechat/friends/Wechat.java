package cn.sharesdk.wechat.friends;

/**
 * Stand-in for the ShareSDK WeChat platform: its name.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
