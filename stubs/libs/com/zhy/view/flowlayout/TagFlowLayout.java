/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout (hongyangAndroid FlowLayout), written from
 * the app's calls: setAdapter(TagAdapter); the adapter's views are laid out as a FlowLayout and
 * rebuilt on notifyDataChanged().
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::fill);
        fill();
    }

    private void fill() {
        removeAllViews();
        fillFrom(adapter);
    }

    private <T> void fillFrom(TagAdapter<T> a) {
        for (int i = 0; i < a.getCount(); i++) {
            // Added bare here; the library wraps each view in a TagView for clicks and selection.
            addView(a.getView(this, i, a.getItem(i)));
        }
    }
}
