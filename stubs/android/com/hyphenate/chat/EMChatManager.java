package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) chat manager. No chat server or local message store stands
 * behind it, so there are no conversations to load.
 */
public class EMChatManager {

    public void loadAllConversations() {
        // No local message store: nothing to load into memory.
    }
}
