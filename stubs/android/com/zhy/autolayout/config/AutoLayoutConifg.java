package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Stand-in for the AutoLayout configuration: the design width the layouts are written for (px,
 * from the manifest's design_width meta-data) and the screen width they are shown on; sizes scale
 * by their ratio.
 */
public class AutoLayoutConifg {
    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static AutoLayoutConifg instance;
    private boolean useDeviceSize;
    private int screenWidth;
    private int designWidth;

    public static synchronized AutoLayoutConifg getInstance() {
        if (instance == null) {
            instance = new AutoLayoutConifg();
        }
        return instance;
    }

    /**
     * Measure the whole display (getRealMetrics, with system bars) instead of the app's area.
     */
    public void useDeviceSize() {
        useDeviceSize = true;
    }

    /**
     * Reads the design width and the screen width, once.
     */
    public void init(Context context) {
        if (screenWidth > 0) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(KEY_DESIGN_WIDTH);
            if (value == null) {
                throw new IllegalStateException("the manifest declares no " + KEY_DESIGN_WIDTH + " meta-data");
            }
            designWidth = value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (useDeviceSize) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        screenWidth = metrics.widthPixels;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getDesignWidth() {
        return designWidth;
    }
}
