/*
 * Static helpers that read and write boolean flags in the app's default shared preferences.
 */
package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public abstract class PreferenceUtils {

	public static void init(Context context) {

	}

	public static boolean getBoolean(Context context, String key,
			boolean defaultValue) {
		init(context);
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(key, defaultValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		init(context);
		// commit() writes synchronously and blocks the calling thread until the write finishes;
		// its success result is discarded.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(key, value).commit();
	}

}
