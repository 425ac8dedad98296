/*
 * Passes its context and span count straight to GridLayoutManager and adds nothing else, so it
 * measures and scrolls exactly as the base grid does.
 */
package com.mj6789.mjycg.fragmentuicui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for a list that is shown in full inside a scrolling parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
