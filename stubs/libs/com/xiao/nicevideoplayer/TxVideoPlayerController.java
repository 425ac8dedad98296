/*
 * Stand-in for com.xiao.nicevideoplayer.TxVideoPlayerController (NiceVideoPlayer), written from
 * the app's calls: new TxVideoPlayerController(context), setTitle(String) and imageView(), the
 * cover image. A FrameLayout holding the cover image and the title.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds only the cover and title, without the play, pause, progress and full-screen controls of
 * NiceVideoPlayer's controller.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final ImageView image;
    private final TextView title;

    public TxVideoPlayerController(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public ImageView imageView() {
        return image;
    }
}
