/*
 * Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK), written from the app's calls:
 * new UMImage(context, url) and setThumb(UMImage).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
