package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) group manager. No chat server or local store stands behind
 * it, so there are no groups to load.
 */
public class EMGroupManager {

    public void loadAllGroups() {
        // No local group store: nothing to load into memory.
    }
}
