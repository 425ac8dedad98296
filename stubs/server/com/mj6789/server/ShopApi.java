package com.mj6789.server;

import static com.mj6789.server.ShopData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Endpoints of categories, shop pages and shop coupons. */
class ShopApi {
    static void register(ShopServer s) {
        ShopData d = s.data;
        s.api("/tuangou/api/goods/goodsCategoryList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : d.where("categories", x -> s(x, "parentId").equals("0"))) {
                JsonObject row = c.deepCopy();
                JsonArray subs = new JsonArray();
                for (JsonObject sub : d.where("categories", x -> s(x, "parentId").equals(s(c, "id")))) subs.add(sub);
                row.add("childList", subs);
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("dataList", list);
            return out;
        });
        s.api("/tuangou/api/shop/shopDetail", req -> {
            JsonObject shop = d.find("shops", req.str("sid"));
            if (shop == null) throw new ShopServer.ApiError("店铺不存在");
            JsonObject out = shop.deepCopy();
            out.remove("classes");
            JsonArray classes = new JsonArray();
            for (JsonElement e : shop.getAsJsonArray("classes")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonArray goods = new JsonArray();
                for (JsonObject g : d.where("goods", x -> s(x, "shopId").equals(s(shop, "id"))
                        && s(x, "shopClassId").equals(s(c, "id")))) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"id", "name", "image", "price"}) row.addProperty(k, s(g, k));
                    goods.add(row);
                }
                c.add("childList", goods);
                classes.add(c);
            }
            out.add("classList", classes);
            return out;
        });
    }
}
