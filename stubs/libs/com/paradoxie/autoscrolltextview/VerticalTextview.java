/*
 * Stand-in for com.paradoxie.autoscrolltextview.VerticalTextview (AutoVerticalTextview), written
 * from the app's calls: setTextList, setText(size, padding, color), setTextStillTime, setAnimTime,
 * setOnItemClickListener and startAutoScroll. A TextSwitcher that shows the first item at once,
 * then moves up to the next item every still time; a tap reports the shown item's position.
 */
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher {
    private final List<String> textList = new ArrayList<>();
    private float textSize = 14;
    private int padding = 5;
    private int textColor = Color.BLACK;
    private long stillTime = 3000;
    private int currentIndex = -1;
    private boolean running;
    private OnItemClickListener itemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                return;
            }
            currentIndex = (currentIndex + 1) % textList.size();
            setText(textList.get(currentIndex));
            postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView t = new TextView(getContext());
            t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            t.setMaxLines(1);
            style(t);
            return t;
        });
        setAnimTime(300);
        setOnClickListener(v -> {
            if (itemClickListener != null && currentIndex >= 0 && currentIndex < textList.size()) {
                itemClickListener.onItemClick(currentIndex);
            }
        });
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentIndex = -1;
    }

    /** Text size in sp, padding in px and text colour of both text views. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        running = true;
        if (textList.isEmpty()) {
            return;
        }
        currentIndex = 0;
        setCurrentText(textList.get(0));
        postDelayed(next, stillTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(next);
            postDelayed(next, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void style(TextView t) {
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
