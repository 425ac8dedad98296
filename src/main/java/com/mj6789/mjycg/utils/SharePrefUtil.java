/*
 * Wraps one private SharedPreferences file with string and boolean getters and setters. Every call
 * goes through sp(), so all callers share the same file whatever Context they pass.
 */
package com.mj6789.mjycg.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one SharedPreferences file. The member id is kept under the key "".
 */
public class SharePrefUtil {
    /**
     * Every key lives in this one file, so keys must be unique across the app.
     */
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        // Going through the application context means an Activity passed in is not kept, and every
        // caller reaches the same file.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key is missing; a key holding a different type makes
        // SharedPreferences throw ClassCastException.
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // Written the same way as saveString, through apply().
        sp(context).edit().putBoolean(key, value).apply();
    }
}
