/*
 * Returns the app's display label from its ApplicationInfo.
 */
package com.mj6789.mjycg.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppUtils {
    /** The app's label as the system shows it. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The label is a CharSequence; String.valueOf turns it into a String, and a null label
        // becomes "null".
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
