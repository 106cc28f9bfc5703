package com.mimedex.imagepicker;

import android.content.Context;

/**
 * Screen unit helpers.
 */
public class Util {
    /**
     * dp to px at the device density, rounded.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
