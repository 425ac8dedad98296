/*
 * Stand-in for com.yalantis.ucrop.UCrop (the uCrop fork that PictureSelector uses), written from
 * the app's calls in ImageCropEngine: UCrop.of(src, dest).withOptions(options).start(context,
 * fragment, requestCode), and UCrop.Options with setStatusBarColor, setToolbarColor and
 * setCropOutputFileName. There is no crop screen: UCropActivity copies the picked image unchanged
 * to the destination and returns it as the "cropped" output.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(extras);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Only these three options exist, and UCropActivity here reads none of them; uCrop's Options
     * also set aspect ratio, maximum size, compression and more.
     */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setCropOutputFileName(String fileName) {
            optionBundle.putString("com.yalantis.ucrop.CropOutputFileName", fileName);
        }
    }
}
