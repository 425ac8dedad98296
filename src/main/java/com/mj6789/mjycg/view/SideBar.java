/*
 * Draws the 26 entries of LETTERS in gray 12sp text, top to bottom, each in an equal-height cell
 * and centered both ways in it.
 */
package com.mj6789.mjycg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A vertical A-Z letter index, the letters spread evenly over the view's height.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division gives every letter an equal slice: a 520 px tall bar gives 20 px cells.
        float cell = (float) getHeight() / LETTERS.length;
        // ascent is negative, so this puts the middle of the glyphs at the middle of the cell:
        // with ascent -11 and descent 3 in a 20 px cell, the baseline is (20 - 3 + 11) / 2 = 14 px
        // below the cell top.
        float baseline = (cell - paint.descent() - paint.ascent()) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            // With Align.CENTER, x is the horizontal center of each letter.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + baseline, paint);
        }
    }
}
