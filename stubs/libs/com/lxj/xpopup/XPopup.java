/*
 * Stand-in for com.lxj.xpopup.XPopup (XPopup 2.x), written from the app's calls:
 * new XPopup.Builder(context).asImageViewer(srcView, position, urls, listener, loader).show().
 */
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * srcViewUpdateListener is never stored or called, unlike XPopup, which calls it as the
         * shown page changes.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return new ImageViewerPopupView(context, srcView, currentPosition, urls, imageLoader);
        }
    }
}
