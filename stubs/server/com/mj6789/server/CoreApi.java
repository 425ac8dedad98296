package com.mj6789.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Endpoints of the start: the version check, the update download, images and uploaded files. */
class CoreApi {
    static void register(ShopServer s) {
        s.api("/tuangou/api/common/versionUpdate/1", req -> {
            JsonObject v = s.data.section("version");
            JsonObject out = new JsonObject();
            out.addProperty("num", ShopData.s(v, "num"));
            out.addProperty("androidFile", ShopData.s(v, "androidFile"));
            out.addProperty("content", ShopData.s(v, "content"));
            return out;
        });
        // The update package: as many bytes as the data file says, each derived from its position.
        s.file("/tuangou/download/", req -> {
            int size = s.data.section("version").get("apkSize").getAsInt();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + 7);
            return new Req.Raw("application/vnd.android.package-archive", bytes);
        });
        // Images named in the data file: a square in a colour derived from the name.
        s.file("/img/", req -> new Req.Raw("image/png", png(req.path.substring(req.path.lastIndexOf('/') + 1))));
        s.file("/uploads/", req -> {
            byte[] bytes = s.data.uploads.get(req.path.substring("/uploads/".length()));
            return bytes == null ? null : new Req.Raw("application/octet-stream", bytes);
        });
    }

    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
