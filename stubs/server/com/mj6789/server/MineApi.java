package com.mj6789.server;

import static com.mj6789.server.ShopData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Endpoints of the member's own pages: profile, coupons, comments, earnings. */
class MineApi {
    static void register(ShopServer s) {
        s.api("/tuangou/api/common/platformInfo", req -> {
            JsonObject p = s.data.section("platform"), out = new JsonObject();
            for (String k : new String[]{"phone", "posterImage", "personImage", "leaderFormImage"}) out.addProperty(k, s(p, k));
            return out;
        });
        s.api("/tuangou/api/common/fileUpload", req -> {
            JsonArray urls = new JsonArray();
            for (Req.Upload u : req.files.getOrDefault("file", java.util.Collections.emptyList())) {
                int dot = u.name.lastIndexOf('.');
                String name = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : u.name.substring(dot));
                s.data.uploads.put(name, u.bytes);
                urls.add("http://img.shop.example/uploads/" + name);
            }
            JsonObject out = new JsonObject();
            out.add("urls", urls);
            return out;
        });
    }
}
