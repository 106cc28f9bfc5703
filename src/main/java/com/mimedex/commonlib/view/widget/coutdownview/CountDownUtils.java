/*
 * Package-private static helpers for the countdown view: density-based dp and sp conversion to
 * pixels, and two-digit time text.
 */
package com.mimedex.commonlib.view.widget.coutdownview;

import android.content.Context;

/**
 * 倒计时的工具方法
 */
final class CountDownUtils {

    /**
     * 将dp转换为px
     *
     * 注意:此方法用于内部使用.
     *
     * @param dp 将被转换为px的dp值，小于等于0时返回0.
     * @return px,整数值，四舍五入.
     */
    public static int dpToPx(Context context, float dp) {

        if (dp <= 0) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 用缩放的像素密度将sp转换为px，小于等于0时返回0。
     * 注意:此方法用于内部使用.
     */
    public static float spToPx(Context context, float sp) {

        if (sp <= 0) {
            return 0.0f;
        }

        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * 以两位数形式使单位
     * <p>
     * 将值转换为“00”, “01”, “02”, .. 等等.
     * 这个方法被用来显示时间.
     */
    public static String padTwoDigits(int value) {
        // For example, 7 gives "07" and 12 gives "12".
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * 大于99时去掉最后一位，小于10时补零
     */
    public static String formatTime(int time) {

        // Three-digit values drop their last digit, so 123 gives "12"; 5 gives "05"; 42 is
        // unchanged.
        return 99 < time ? String.valueOf(time / 10) : ((9 >= time) ? "0" + time : String.valueOf(time));
    }
}
