/*
 * Loads an image url into an ImageView with Glide. The same mipmap serves as the placeholder and
 * the error image.
 */
package com.mj6789.mjycg.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mj6789.mjycg.R;

/**
 * Loads an image url into a view, with the app's error image while loading and on failure.
 */
public class GlideUtil {
    public static void setImag(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle. The options are set as
        // defaults on its request manager, not only for this one request. A null url falls through
        // to the error image.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.imageerror)
                .error(R.mipmap.imageerror)).load(url).into(imageView);
    }
}
