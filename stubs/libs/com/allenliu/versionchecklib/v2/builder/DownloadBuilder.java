/*
 * Stand-in for com.allenliu.versionchecklib.v2.builder.DownloadBuilder (CheckVersionLib v2),
 * written from the app's calls: setCustomDownloadingDialogListener(...).executeMission(context).
 * executeMission GETs the request url with OkHttp and hands the body to
 * onRequestVersionSuccess (failures to onRequestVersionFailure). A non-null UIData then shows the
 * custom downloading dialog and downloads UIData's url into the app's external files dir (the
 * cache dir if there is none), calling updateUI(dialog, percent, uiData) on the main thread as
 * bytes arrive; the dialog is dismissed when the download ends. Callbacks run on the main thread.
 * The stand-in does not install what it downloaded.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private final String requestUrl;
    private final RequestVersionListener requestVersionListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.requestVersionListener = listener;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        AllenVersionChecker checker = AllenVersionChecker.getInstance();
        Call call;
        try {
            call = checker.newCall(requestUrl);
        } catch (RuntimeException e) {
            main.post(() -> requestVersionListener.onRequestVersionFailure("bad url: " + requestUrl));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                checker.done(c);
                if (!c.isCanceled()) {
                    main.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                checker.done(c);
                String body;
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        main.post(() -> requestVersionListener.onRequestVersionFailure("HTTP " + r.code()));
                        return;
                    }
                    body = r.body().string();
                } catch (IOException e) {
                    main.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
                    return;
                }
                main.post(() -> {
                    UIData uiData = requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, body);
                    if (uiData != null) {
                        // The download starts at once and nothing asks the user first, whereas the
                        // library shows its update dialog (or the custom version dialog) and
                        // downloads only after the user confirms.
                        download(context, uiData);
                    }
                });
            }
        });
    }

    private void download(Context context, UIData uiData) {
        Dialog dialog = null;
        if (customDownloadingDialogListener != null) {
            dialog = customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
            if (dialog != null) {
                dialog.show();
                customDownloadingDialogListener.updateUI(dialog, 0, uiData);
            }
        }
        final Dialog shown = dialog;
        AllenVersionChecker checker = AllenVersionChecker.getInstance();
        Call call;
        try {
            call = checker.newCall(uiData.getDownloadUrl());
        } catch (RuntimeException e) {
            finish(shown);
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String name = Uri.parse(uiData.getDownloadUrl()).getLastPathSegment();
        File target = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                checker.done(c);
                finish(shown);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    long total = body.contentLength();
                    long read = 0;
                    int last = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            int percent = total > 0 ? (int) (read * 100 / total) : 0;
                            if (percent != last) {
                                last = percent;
                                progress(shown, percent, uiData);
                            }
                        }
                    }
                    if (last != 100) {
                        progress(shown, 100, uiData);
                    }
                } catch (IOException e) {
                    target.delete();
                } finally {
                    checker.done(c);
                    finish(shown);
                }
            }
        });
    }

    private void progress(Dialog dialog, int percent, UIData uiData) {
        if (dialog != null) {
            main.post(() -> customDownloadingDialogListener.updateUI(dialog, percent, uiData));
        }
    }

    private void finish(Dialog dialog) {
        if (dialog != null) {
            main.post(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }
    }
}
