/*
 * Stand-in for com.hys.utils.AppUtils, written from the app's calls: getPackageInfo(context),
 * the PackageInfo of the running app (null if the package manager does not know it).
 */
package com.hys.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
