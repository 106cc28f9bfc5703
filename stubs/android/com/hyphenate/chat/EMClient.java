package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for the Hyphenate (Easemob) chat client. There is no chat server: login keeps the
 * signed-in user name, logout forgets it, and each answers at once through its callback.
 */
public class EMClient {
    /**
     * Error codes in the chat SDK's numbering.
     */
    private static final int INVALID_USER_NAME = 101, INVALID_PASSWORD = 102, USER_ALREADY_LOGIN = 200;
    private static EMClient instance;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Fails for an empty name or password, or while another user is signed in.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(INVALID_USER_NAME, "Invalid user name");
        } else if (password == null || password.isEmpty()) {
            callback.onError(INVALID_PASSWORD, "Invalid password");
        } else if (currentUser != null && !currentUser.equals(userName)) {
            callback.onError(USER_ALREADY_LOGIN, "User " + currentUser + " is already logged in");
        } else {
            currentUser = userName;
            callback.onSuccess();
        }
    }

    /**
     * Always succeeds; the callback may be null. unbindToken has no push token to unbind here.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
