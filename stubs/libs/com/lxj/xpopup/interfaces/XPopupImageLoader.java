/*
 * Stand-in for com.lxj.xpopup.interfaces.XPopupImageLoader (XPopup 2.x), written from the app's
 * calls: the app implements it and the image viewer loads its image through it.
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
