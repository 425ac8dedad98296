package com.mj6789.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/** Endpoints of the member's own pages: profile, coupons, comments, earnings. */
class MineApi {
    private static final String API = "/tuangou/api/";

    static void register(ShopServer s) {
        ShopData d = s.data;
        s.api(API + "common/fileUpload", req -> {
            JsonObject out = new JsonObject();
            JsonArray urls = new JsonArray();
            for (Req.Upload f : req.files.getOrDefault("file", new ArrayList<>())) {
                String name = (d.uploads.size() + 1) + "_" + f.name;
                d.uploads.put(name, f.bytes);
                urls.add("http://img.shop.example/uploads/" + name);
            }
            out.add("urls", urls);
            return out;
        });
    }
}
