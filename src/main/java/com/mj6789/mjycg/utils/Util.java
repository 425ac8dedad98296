/*
 * Holds one stateless dp-to-pixel helper.
 */
package com.mj6789.mjycg.utils;

import android.content.Context;

public class Util {
    /** dp to pixels on this screen. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5
        // = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
