/*
 * Shows a non-cancelable "加载中..." dialog when a request starts and closes it when onResponse or
 * onFailure arrives, on an Activity context only. Subclasses supply onSuccess and onError; a
 * subclass that overrides onResponse or onFailure must call super, or the dialog stays open.
 */
package com.mj6789.mjycg.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A callback that shows a loading dialog while its request runs.
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {
    private final Context context;
    private ProgressDialog dialog;

    public SpotsCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onBeforeRequest(Request request) {
        // An application context, or an Activity already finishing, gets no dialog, and dialog
        // stays null.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            // Not cancelable, so the user cannot dismiss it with back while the request runs.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismiss();
    }

    @Override
    public void onResponse(Response response) {
        dismiss();
    }

    private void dismiss() {
        // dialog is non-null only when context is an Activity, so the cast is reached only then;
        // the isFinishing check skips dismissing on a window that is going away.
        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.dismiss();
        }
        // Cleared every time, so a later call is a no-op.
        dialog = null;
    }
}
