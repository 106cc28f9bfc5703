package com.hyphenate.easeui.model;

/**
 * Stand-in for the EaseUI chat message notifier. The stand-in chat delivers no messages, so it
 * never raises a notification or counts unread ones.
 */
public class EaseNotifier {

    public void reset() {
        // No chat notification was raised and no count kept, so there is nothing to clear.
    }
}
