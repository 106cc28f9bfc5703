package com.mimedex.commonlib.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click arriving within MIN_CLICK_INTERVAL ms of the last
 * accepted one, so a double tap opens one screen or sends one request. Subclasses put the action
 * in onViewClick.
 */
public abstract class ClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Per listener, so quick taps on two different buttons both count.
     */
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
