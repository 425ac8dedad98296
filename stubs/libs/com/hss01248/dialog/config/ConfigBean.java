/*
 * Stand-in for com.hss01248.dialog.config.ConfigBean (DialogUtil by hss01248), written from the
 * app's calls: setBtnColor(...).setBtnText(...).show() on an iOS-style alert. Shown as a plain
 * AlertDialog: the first button (left) calls onFirst, the second (right) calls onSecond.
 */
package com.hss01248.dialog.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class ConfigBean {
    private final Context context;
    private final CharSequence title;
    private final CharSequence msg;
    private final MyDialogListener listener;
    private int btn1Color;
    private int btn2Color;
    private CharSequence text1 = "取消";
    private CharSequence text2 = "确定";

    public ConfigBean(Context context, CharSequence title, CharSequence msg, MyDialogListener listener) {
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.listener = listener;
    }

    /** Colour resource ids of the first, second and third button; 0 keeps the default. */
    public ConfigBean setBtnColor(int btn1Color, int btn2Color, int btn3Color) {
        this.btn1Color = btn1Color;
        this.btn2Color = btn2Color;
        return this;
    }

    public ConfigBean setBtnText(CharSequence text1, CharSequence text2) {
        this.text1 = text1;
        this.text2 = text2;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
                .setNegativeButton(text1, (d, w) -> {
                    if (listener != null) {
                        listener.onFirst();
                    }
                })
                .setPositiveButton(text2, (d, w) -> {
                    if (listener != null) {
                        listener.onSecond();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.show();
        if (btn1Color != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, btn1Color));
        }
        if (btn2Color != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, btn2Color));
        }
        return dialog;
    }
}
