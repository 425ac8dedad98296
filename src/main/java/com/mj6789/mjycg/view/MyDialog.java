/*
 * Sets the content view and the window size in the constructor, and passes style to Dialog as its
 * theme.
 */
package com.mj6789.mjycg.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing the given view. A width or height of 0 means the view decides that size.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // Only positive sizes are used as pixels; 0 and negatives, MATCH_PARENT included,
            // become WRAP_CONTENT.
            window.setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
