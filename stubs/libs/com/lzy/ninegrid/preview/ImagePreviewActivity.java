/*
 * Stand-in for com.lzy.ninegrid.preview.ImagePreviewActivity (NineGridView), written from the
 * app's calls: started with the extras IMAGE_INFO (an ArrayList of ImageInfo) and CURRENT_ITEM.
 * Built in code: it shows the big image of the current item (fetched with OkHttp, or read from a
 * file path) and "n/total" below it; a tap closes it.
 */
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.ninegrid.ImageInfo;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImagePreviewActivity extends Activity {
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView index = new TextView(this);
        index.setTextColor(Color.WHITE);
        root.addView(index, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        root.setOnClickListener(v -> finish());
        setContentView(root);

        List<ImageInfo> infos = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);
        if (infos == null || infos.isEmpty()) {
            return;
        }
        // Only the current image is shown, with no swiping to the others, unlike NineGridView's
        // preview, which pages through the whole list.
        current = Math.max(0, Math.min(current, infos.size() - 1));
        index.setText((current + 1) + "/" + infos.size());
        String url = infos.get(current).getBigImageUrl();
        if (url == null) {
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = load(url);
            if (bitmap != null) {
                runOnUiThread(() -> image.setImageBitmap(bitmap));
            }
        }).start();
    }

    /**
     * Fetches the bitmap itself, with OkHttp or from a file path, where NineGridView's preview
     * loads through the image loader set on NineGridView.
     */
    private static Bitmap load(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
