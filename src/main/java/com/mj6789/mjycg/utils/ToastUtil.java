/*
 * Holds the application context set once by init and the last Toast made; show cancels that toast
 * before making a new short one, so a quick run of messages replaces one another instead of
 * queuing.
 */
package com.mj6789.mjycg.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time, shown with the application context that HcbApp hands in.
 */
public class ToastUtil {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Toast toast;

    public static void init(Context appContext) {
        // Only the application context is kept, so an Activity passed in is not held by the static
        // field.
        context = appContext.getApplicationContext();
    }

    public static void show(String text) {
        // Before init, or for null text, show does nothing.
        if (context == null || text == null) {
            return;
        }
        cancel();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
