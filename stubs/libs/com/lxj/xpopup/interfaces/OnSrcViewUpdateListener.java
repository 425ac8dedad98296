/*
 * Stand-in for com.lxj.xpopup.interfaces.OnSrcViewUpdateListener (XPopup 2.x), written from the
 * app's calls: the lambda (popupView, position) given to asImageViewer.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
