/*
 * Static wrapper around the app's default SharedPreferences. The preferences are opened once in a
 * static initializer when the class first loads, so MainApplication.getApp() must already return
 * the application by then. Writes use apply(), which saves to disk asynchronously.
 */
package com.zalsatro.b2b.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalsatro.b2b.MainApplication;
import com.orhanobut.logger.Logger;

public class SharedPrefs {
	
	private static SharedPreferences prefs;

	static {
		prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getApp());
	}
	
	public static void putString(String key, String val) {
		prefs.edit().putString(key, val).apply();
		// values may hold tokens, so only the key is logged
		Logger.d("sp put:key:" + key);
	}
	
	public static String getString(String key) {
		// A missing key reads as an empty string, and clearString stores an empty string rather
		// than removing the key, so callers cannot tell an absent value from a cleared one.
		String s = prefs.getString(key, "");
		Logger.d("sp get:key:" + key);
		return s;
	}

    public static void clearString(String key) {
        putString(key, "");
    }

    public static void putBoolean(String key, boolean val) {
        prefs.edit().putBoolean(key, val).apply();
	}

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

	public static SharedPreferences getPrefs() {
		return prefs;
	}


}
