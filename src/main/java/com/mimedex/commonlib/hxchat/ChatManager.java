package com.mimedex.commonlib.hxchat;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.hxchat.domain.ChatUserDetail;
import com.mimedex.commonlib.util.AppConstants;
import com.mimedex.commonlib.util.PreferenceUtil;

/**
 * The app's side of the Hyphenate chat (sign-in and sign-out go to EMClient directly): the own
 * chat profile shown with the user's messages, and the chat settings. App.onCreate calls init
 * except in the courier app, which has no chat; the accessors work without init.
 */
public class ChatManager {
    private static ChatManager instance;
    private final ProfileHelper helper = new ProfileHelper();
    private final SettingsProvider settingsProvider = new SettingsProvider();

    private ChatManager() {
    }

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * Takes the message-notify setting the user chose last time (preference PREF_PUSH_MSG, on by
     * default), since SetActivity writes the preference together with the chat setting.
     */
    public void init(App app) {
        settingsProvider.msgNotifyEnabled = PreferenceUtil.getBoolean(AppConstants.PrefKeys.PREF_PUSH_MSG, true);
    }

    public ProfileHelper getHelper() {
        return helper;
    }

    public SettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    /**
     * Holds the signed-in user's chat profile.
     */
    public static class ProfileHelper {
        private final ChatUserDetail currentUser = new ChatUserDetail();

        /**
         * Called after each login with the user's avatar URL and nickname.
         */
        public void updateUserInfo(String avatarUrl, String nickName) {
            currentUser.avatarUrl = avatarUrl;
            currentUser.name = nickName;
        }
    }

    /**
     * Chat settings the chat notifier consults before raising a new-message notification.
     */
    public static class SettingsProvider {
        private boolean msgNotifyEnabled = true;

        public void setMsgNotifyEnabled(boolean enabled) {
            msgNotifyEnabled = enabled;
        }
    }
}
