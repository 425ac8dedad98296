/*
 * Stand-in for com.umeng.socialize.shareboard.SocializeImageView (Umeng share SDK), written from
 * the app's calls: a view type in a layout binding, a plain ImageView.
 */
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SocializeImageView extends ImageView {
    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
