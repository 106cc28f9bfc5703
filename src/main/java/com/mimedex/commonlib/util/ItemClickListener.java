package com.mimedex.commonlib.util;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * List item listener with the same guard as ClickListener: an item click within
 * ClickListener.MIN_CLICK_INTERVAL ms of the last accepted one is ignored. Subclasses put the
 * action in onItemClicked.
 */
public abstract class ItemClickListener implements AdapterView.OnItemClickListener {
    private long lastClickTime;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < ClickListener.MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onItemClicked(parent, view, position, id);
    }

    public abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);
}
