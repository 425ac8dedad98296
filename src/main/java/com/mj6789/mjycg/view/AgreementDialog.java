/*
 * Inflates dialog_agreement, turns off both back-key and outside-touch cancelling, and wires
 * tvAgree to the listener's onRightClickListener and tvDisagree to its onLeftClickListener. The
 * listener is required, because both clicks call it without a null check.
 */
package com.mj6789.mjycg.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.mj6789.mjycg.R;

/**
 * The first-start dialog asking to accept the user agreement and privacy policy. It cannot be dismissed
 * any other way than by its two buttons: right accepts, left declines.
 */
public class AgreementDialog extends Dialog {

    public interface onRightClickListener {
        void onRightClickListener();

        void onLeftClickListener();
    }

    private final onRightClickListener listener;

    public AgreementDialog(Context context, onRightClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tvAgree).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so the listener runs with the dialog
            // already gone and can open another screen or finish the host.
            dismiss();
            listener.onRightClickListener();
        });
        findViewById(R.id.tvDisagree).setOnClickListener(v -> {
            dismiss();
            listener.onLeftClickListener();
        });
    }
}
