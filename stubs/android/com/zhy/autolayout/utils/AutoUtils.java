package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the AutoLayout helper: scales a view's px sizes (layout width/height, margins,
 * padding, text size), written for the design width, by screen width / design width. Each view is
 * scaled once; the scaled ones are remembered (weakly).
 */
public class AutoUtils {
    private static final Set<View> scaledViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static void auto(View view) {
        if (view == null || !scaledViews.add(view)) {
            return;
        }
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        config.init(view.getContext());
        float scale = (float) config.getScreenWidth() / config.getDesignWidth();
        if (scale == 1f) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are.
            if (params.width > 0) {
                params.width = scale(params.width, scale);
            }
            if (params.height > 0) {
                params.height = scale(params.height, scale);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(scale(margins.leftMargin, scale), scale(margins.topMargin, scale),
                        scale(margins.rightMargin, scale), scale(margins.bottomMargin, scale));
            }
            view.setLayoutParams(params);
        }
        view.setPadding(scale(view.getPaddingLeft(), scale), scale(view.getPaddingTop(), scale),
                scale(view.getPaddingRight(), scale), scale(view.getPaddingBottom(), scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
    }

    /**
     * A non-zero size stays at least one pixel.
     */
    private static int scale(int px, float scale) {
        if (px == 0) {
            return 0;
        }
        int scaled = Math.round(px * scale);
        return scaled != 0 ? scaled : (px > 0 ? 1 : -1);
    }
}
