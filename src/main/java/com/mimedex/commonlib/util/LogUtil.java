package com.mimedex.commonlib.util;

import android.util.Log;

/**
 * Static logging façade over android.util.Log. d writes at debug level, log at info level, error
 * at error level. A null message is logged as "null".
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
