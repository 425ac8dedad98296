/*
 * Swaps the parent's height spec for an AT_MOST spec of a huge size, so GridView measures every
 * row and takes their total height, leaving scrolling to the enclosing view.
 */
package com.mj6789.mjycg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, for use inside scrolling views.
 */
public class FeedBackGridView extends GridView {

    public FeedBackGridView(Context context) {
        super(context);
    }

    public FeedBackGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The value is shifted right by 2 because MeasureSpec keeps its mode in the top two bits,
        // and the size must fit in the other 30.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
