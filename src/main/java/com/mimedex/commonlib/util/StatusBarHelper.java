package com.mimedex.commonlib.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling of one activity, set up fluently and applied at once:
 * {@code StatusBarHelper.with(activity).setTransparent(true).setDarkFont(true)...apply()}.
 */
public class StatusBarHelper {
    private final Activity activity;
    private boolean transparent;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private View statusBarView;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public StatusBarHelper setTransparent(boolean transparent) {
        this.transparent = transparent;
        return this;
    }

    /**
     * Dark icons and text for a light status bar (Android 6 and later).
     */
    public StatusBarHelper setDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /**
     * Pads the root of the content view by the system bars, so the layout starts below a
     * transparent status bar.
     */
    public StatusBarHelper setFitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /**
     * A view of the layout standing in for the status bar's area: it is given the status bar's
     * height, so its background shows behind a transparent bar.
     */
    public StatusBarHelper setStatusBarView(View statusBarView) {
        this.statusBarView = statusBarView;
        return this;
    }

    public void apply() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);

        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            int height = getStatusBarHeight();
            if (params == null) {
                statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                params.height = height;
                statusBarView.setLayoutParams(params);
            }
        }
    }

    /**
     * The platform's status_bar_height dimension, 0 where the platform has none.
     */
    private int getStatusBarHeight() {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
