/*
 * Stand-in for com.yalantis.ucrop.UCropActivity (the uCrop fork that PictureSelector uses),
 * written from the result contract PictureSelector reads: it copies the input image unchanged to
 * the output Uri and finishes at once with RESULT_OK, the output Uri under
 * "com.yalantis.ucrop.OutputUri" and the image size; on failure it answers UCrop.RESULT_ERROR with
 * the error under "com.yalantis.ucrop.Error".
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new FileNotFoundException("no input or output uri");
            }
            try (InputStream in = open(input); OutputStream out = create(output)) {
                if (in == null || out == null) {
                    throw new FileNotFoundException(String.valueOf(input));
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(output.getPath(), bounds);
            // Only the uri, width, height and aspect ratio are returned; uCrop also returns the
            // crop offsets, and its sizes are those of the cropped area, here the whole source
            // image.
            Intent result = new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, bounds.outWidth)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, bounds.outHeight)
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO,
                            bounds.outHeight > 0 ? (float) bounds.outWidth / bounds.outHeight : 0f);
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private OutputStream create(Uri uri) throws IOException {
        return "file".equals(uri.getScheme())
                ? new FileOutputStream(uri.getPath()) : getContentResolver().openOutputStream(uri);
    }
}
