package cn.sharesdk.framework;

/**
 * Stand-in for the ShareSDK store of a platform's signed-in user. No sign-in service is available,
 * so no user is ever stored and every value is null.
 */
public class PlatformDb {
    private String userId;
    private String userIcon;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
