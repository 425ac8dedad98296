/*
 * Reads the installed app's integer versionCode from the PackageManager.
 */
package com.mj6789.mjycg.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {
    /** The installed app's versionCode, 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            // Looks up the app's own package name, so the not-found branch returns 0 only if that
            // lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
