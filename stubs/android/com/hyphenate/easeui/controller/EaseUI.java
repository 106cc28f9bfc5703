package com.hyphenate.easeui.controller;

import com.hyphenate.easeui.model.EaseNotifier;

/**
 * Stand-in for the EaseUI chat UI kit controller: holds the notifier.
 */
public class EaseUI {
    private static EaseUI instance;
    private final EaseNotifier notifier = new EaseNotifier();

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
