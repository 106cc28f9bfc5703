package cn.sharesdk.sina.weibo;

/**
 * Stand-in for the ShareSDK Weibo platform: its name.
 */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
