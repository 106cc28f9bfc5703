package com.mimedex.commonlib.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.mimedex.commonlib.App;

import prefs.PreferenceUtils;

/**
 * Static key/value settings of the app, without a Context: the application context is taken from
 * App. The values live in the default shared preferences, the same file prefs.PreferenceUtils
 * reads and writes, so booleans go through it. Writes are committed before returning.
 */
public class PreferenceUtil {

    private static Context context() {
        return App.getInstance();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceUtils.getBoolean(context(), key, defaultValue);
    }

    public static void put(String key, boolean value) {
        PreferenceUtils.putBoolean(context(), key, value);
    }

    public static String getString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context()).getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString(key, value).commit();
    }
}
