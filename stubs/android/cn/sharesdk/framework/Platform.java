package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK third-party sign-in platform (QQ, WeChat, Weibo). No sign-in service is
 * available here: authorisation reports that to the listener's onError.
 */
public class Platform {
    /**
     * The SDK's action code for authorisation.
     */
    private static final int ACTION_AUTHORIZING = 1;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener != null) {
            listener.onError(this, ACTION_AUTHORIZING,
                    new IllegalStateException("No sign-in service is available for " + name));
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
