/*
 * Stand-in for com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
 * (CheckVersionLib v2), written from the app's calls: a lambda (context, uiData) -> Dialog.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
