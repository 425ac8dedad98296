/*
 * Each timers() call starts a new CountDownTimer that is kept in no field, so it always runs to
 * its end, and two quick calls would run two timers on the same TextView.
 */
package com.mj6789.mjycg.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 s countdown on a "get verification code" button: "<n>s" each second and disabled while it
 * counts, then "获取验证码" and enabled again.
 */
public class TimerUtil {
    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    public void timers() {
        textView.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59,400 ms shows "60s" and 400 ms
                // shows "1s", where plain division would show "59s" and "0s".
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText("获取验证码");
                textView.setEnabled(true);
            }
        }.start();
    }
}
