/*
 * Builds its three children in code inside a thin gray border: a minus label, a 40dp number field
 * and a plus label, each as tall as the view. The field is the single source of the amount: the
 * buttons only write new text, and the TextWatcher parses it, repairs bad input, then stores the
 * amount and tells the listener. Text set on the public etAmount from outside goes through the
 * same checks.
 */
package com.mj6789.mjycg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: a minus button, the amount as an editable number and a plus button.
 * The amount never goes below 1.
 */
public class AmountView2 extends LinearLayout {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public EditText etAmount;
    /**
     * Always at least 1, and changed only in afterTextChanged once the text is a plain number.
     */
    private int amount = 1;
    private OnAmountChangeListener listener;

    public AmountView2(Context context) {
        this(context, null);
    }

    public AmountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int side = dp(28);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), Color.LTGRAY);
        setBackground(border);

        TextView minus = button("-", side);
        etAmount = new EditText(context);
        etAmount.setBackground(null);
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setSingleLine(true);
        // This is set before the watcher is added, so the starting 1 reaches no listener.
        etAmount.setText(String.valueOf(amount));
        TextView plus = button("+", side);

        addView(minus, new LayoutParams(side, LayoutParams.MATCH_PARENT));
        addView(etAmount, new LayoutParams(dp(40), LayoutParams.MATCH_PARENT));
        addView(plus, new LayoutParams(side, LayoutParams.MATCH_PARENT));

        minus.setOnClickListener(v -> {
            if (amount > 1) {
                // The new value goes through the text rather than the field, so the watcher
                // updates amount and notifies; at 1 the tap does nothing.
                etAmount.setText(String.valueOf(amount - 1));
            }
        });
        // No upper limit is checked here.
        plus.setOnClickListener(v -> etAmount.setText(String.valueOf(amount + 1)));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int value;
                try {
                    value = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // Empty text becomes 0 and is then repaired to 1; digits too long for an int,
                    // such as 99999999999, fall back to the current amount.
                    value = s.length() == 0 ? 0 : amount;
                }
                // The string comparison catches leading zeros: "007" parses to 7 but differs from
                // "7", so the text is rewritten to "7". That rewrite runs this watcher again,
                // which accepts the plain text, so the listener fires once, from the inner call.
                if (value < 1 || !String.valueOf(value).equals(s.toString())) {
                    // Empty, 0 or unreadable text is put back to a valid amount; the whole text is
                    // selected so the next digit typed replaces it.
                    etAmount.setText(String.valueOf(Math.max(value, 1)));
                    etAmount.selectAll();
                    return;
                }
                amount = value;
                if (listener != null) {
                    // This fires on every accepted text, even when the number equals the previous
                    // amount.
                    listener.onAmountChange(AmountView2.this, amount);
                }
            }
        });
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    private TextView button(String text, int side) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setMinWidth(side);
        return tv;
    }

    private int dp(int value) {
        // Rounds dp to the nearest pixel, the same way Util.dip2px does.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
