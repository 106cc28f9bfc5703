package logging;

import android.util.Log;

/**
 * Static logger for the utility packages, under one tag.
 */
public class Logger {
    private static final String TAG = "ytlogistics";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
