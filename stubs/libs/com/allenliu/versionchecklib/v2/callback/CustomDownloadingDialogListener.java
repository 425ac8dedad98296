/*
 * Stand-in for com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
 * (CheckVersionLib v2), written from the app's calls: the app's own downloading dialog and its
 * progress updates.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadingDialogListener {
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
