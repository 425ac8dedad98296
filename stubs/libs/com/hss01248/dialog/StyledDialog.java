/*
 * Stand-in for com.hss01248.dialog.StyledDialog (DialogUtil by hss01248), written from the app's
 * calls: init(Context) and buildIosAlert(title, msg, listener).
 */
package com.hss01248.dialog;

import android.content.Context;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.lang.ref.WeakReference;

public class StyledDialog {
    private static WeakReference<Context> context = new WeakReference<>(null);
    static Context appContext;

    public static void init(Context ctx) {
        context = new WeakReference<>(ctx);
        appContext = ctx.getApplicationContext();
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(context.get(), title, msg, listener);
    }
}
