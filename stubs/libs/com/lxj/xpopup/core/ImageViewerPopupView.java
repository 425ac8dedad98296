/*
 * Stand-in for com.lxj.xpopup.core.ImageViewerPopupView (XPopup 2.x), written from the app's
 * calls: updateSrcView(ImageView) and show(). show() opens a plain full-screen Dialog with the
 * image at the current position, loaded through the given XPopupImageLoader; a tap closes it.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends FrameLayout {
    private final int position;
    private final List<Object> urls;
    private final XPopupImageLoader imageLoader;
    private final ImageView imageView;
    private ImageView srcView;
    private Dialog dialog;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls,
                                XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.imageLoader = imageLoader;
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> dialog.dismiss());
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    /**
     * Only the image at position is shown, with no paging through urls and no animation to or from
     * srcView, so updateSrcView has no effect; XPopup's viewer pages over all urls and animates
     * from the source view.
     */
    public ImageViewerPopupView show() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (urls != null && position >= 0 && position < urls.size() && imageLoader != null) {
            imageLoader.loadImage(position, urls.get(position), imageView);
        }
        return this;
    }
}
