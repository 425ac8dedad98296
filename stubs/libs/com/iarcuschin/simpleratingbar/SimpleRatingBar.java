/*
 * Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar, written from the app's calls:
 * setOnRatingBarChangeListener with onRatingChanged(bar, rating, fromUser). A row of five stars
 * that starts full (5); tapping star n sets the rating to n and reports it as from the user.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private float rating = STARS;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to LinearLayout, so XML settings such as the star count are ignored and there
     * are always five stars, while the library reads its srb_ attributes.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(v -> {
                rating = value;
                paint();
                if (listener != null) {
                    listener.onRatingChanged(this, rating, true);
                }
            });
            addView(star);
        }
        paint();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.rgb(255, 180, 0) : Color.LTGRAY);
        }
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }
}
