/*
 * Holds small helpers: joining strings, a phone-number format check, QR code rendering with ZXing,
 * and saving a bitmap to the MediaStore gallery. Create2DCode and saveBmp2Gallery fit together,
 * because the first returns a bitmap (or null) that the second accepts, and a null bitmap gives
 * "0". The helpers share no state; the only shared value is the fixed QR size.
 */
package com.mj6789.mjycg.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class StringUtilCui {
    /**
     * The width and height in pixels asked of the QR encoder; the BitMatrix's own size is what
     * gets used afterwards.
     */
    private static final int QR_SIZE = 400;

    /** The items joined with sep between them; "" for none. */
    public static String listToString3(List<String> list, String sep) {
        // For example, ["a","b","c"] with "," gives "a,b,c", a single item gives that item alone,
        // and a null or empty list gives "".
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(sep);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNOCui(String mobile) {
        // matches covers the whole string, so 11 digits starting with 1 pass, while a leading "+",
        // spaces or a 12th digit fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** The text as a QR code, black on white; null if it cannot be encoded. */
    public static Bitmap Create2DCode(String str) {
        try {
            // Text that cannot be encoded throws WriterException, which turns into a null result
            // below.
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The pixels are laid out row by row to suit setPixels with a stride equal to the
            // width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // A set cell is black and an unset one white. With a width of 400, the cell
                    // x=3, y=2 lands at index 2*400+3 = 803.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 holds the full BLACK and WHITE colour ints without loss.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /** Adds the bitmap to the device's gallery (MediaStore) as <name>.png: "1" on success, "0" otherwise. */
    public static String saveBmp2Gallery(Context context, Bitmap bmp, String name) {
        // A null bitmap, for example a failed Create2DCode, returns "0" before any MediaStore
        // entry is made.
        if (bmp == null) {
            return "0";
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the MediaStore refuses the entry, and then nothing is written.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return "0";
        }
        // try-with-resources closes the stream on every path; PNG is lossless, so the quality
        // value of 100 does not change the result.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            return out != null && bmp.compress(Bitmap.CompressFormat.PNG, 100, out) ? "1" : "0";
        } catch (IOException e) {
            // If writing fails after insert, "0" is returned, but the row already inserted is not
            // removed.
            return "0";
        }
    }

    /** The current time in milliseconds, as text. */
    public static String getNum() {
        // Two calls in the same millisecond return the same text.
        return String.valueOf(System.currentTimeMillis());
    }
}
