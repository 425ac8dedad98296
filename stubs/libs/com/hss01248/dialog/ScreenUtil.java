/*
 * Stand-in for com.hss01248.dialog.ScreenUtil (DialogUtil by hss01248), written from the app's
 * calls: getWindowManager(), the window manager of the context given to StyledDialog.init.
 */
package com.hss01248.dialog;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtil {
    public static WindowManager getWindowManager() {
        return (WindowManager) StyledDialog.appContext.getSystemService(Context.WINDOW_SERVICE);
    }
}
