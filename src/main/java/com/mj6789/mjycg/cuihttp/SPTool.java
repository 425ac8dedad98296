/*
 * Static wrapper over one private preferences file named "session". init must run first, because
 * sp stays null until then and every other method dereferences it.
 */
package com.mj6789.mjycg.cuihttp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session store (member id "UID_SP", avatar, name, last location), kept in SharedPreferences so that
 * it outlives the process like the rest of the login state.
 */
public class SPTool {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context so the static field never holds on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk asynchronously, but the new value is visible to getSessionValue at
     * once.
     */
    public static void addSessionMap(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getSessionValue(String key) {
        // A missing key returns an empty string, never null.
        return sp.getString(key, "");
    }

    public static void removeSession(String key) {
        sp.edit().remove(key).apply();
    }
}
