package com.mj6789.mjycg.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class StringUtilCui {
    private static final int QR_SIZE = 400;

    /** The items joined with sep between them; "" for none. */
    public static String listToString3(List<String> list, String sep) {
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
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** The text as a QR code, black on white; null if it cannot be encoded. */
    public static Bitmap Create2DCode(String str) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /** Writes the bitmap as <name>.png into the app's Pictures folder: "1" on success, "0" otherwise. */
    public static String saveBmp2Gallery(Context context, Bitmap bmp, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (bmp == null || dir == null || (!dir.exists() && !dir.mkdirs())) {
            return "0";
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            return bmp.compress(Bitmap.CompressFormat.PNG, 100, out) ? "1" : "0";
        } catch (IOException e) {
            return "0";
        }
    }

    /** The current time in milliseconds, as text. */
    public static String getNum() {
        return String.valueOf(System.currentTimeMillis());
    }
}
