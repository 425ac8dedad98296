package com.mj6789.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** Endpoints of the home feed, goods lists, notices and the cart badge. */
class HomeApi {
    static void register(ShopServer s) {
        ShopData d = s.data;
        s.api("/tuangou/api/home/index", req -> {
            JsonObject m = req.member();
            JsonObject p = d.section("platform");
            JsonObject out = new JsonObject();
            out.addProperty("leader", m == null || ShopData.s(m, "leader").isEmpty() ? "0" : ShopData.s(m, "leader"));
            out.add("carouselList", d.table("carousels"));
            out.add("homeGoodsCategoryList", list(d.where("categories", c -> "1".equals(ShopData.s(c, "home")))));
            out.add("featuredGoodsCategoryList", list(d.where("categories", c -> "1".equals(ShopData.s(c, "featured"))
                    && "0".equals(ShopData.s(c, "parentId")))));
            out.add("announcementList", list(newestFirst(d.where("announcements", a -> true))));
            for (String k : new String[]{"joinImage", "leaderImage", "teamImage", "image2Url"}) {
                out.addProperty(k, ShopData.s(p, k));
            }
            return out;
        });
        s.api("/tuangou/api/home/announcementList", req -> ShopData.page(newestFirst(d.where("announcements", a -> true)), req));
        s.api("/tuangou/api/cart/countCart", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("count", String.valueOf(GoodsApi.cartCount(d, ShopData.s(req.requireMember(), "id"))));
            return out;
        });
        // Goods of a category (a top category includes its sub-categories; none = all), matching a
        // keyword, sorted by sort (1 sales, 2 price up, 3 price down, 4 rating), paged.
        s.api("/tuangou/api/goods/goodsList", req -> {
            String cid = req.str("cid3");
            String keyword = req.str("keyword").trim();
            List<JsonObject> goods = d.where("goods", g -> {
                JsonObject c = d.find("categories", ShopData.s(g, "cid3"));
                return (cid.isEmpty() || cid.equals(ShopData.s(g, "cid3")) || cid.equals(ShopData.s(c, "parentId")))
                        && ShopData.s(g, "name").contains(keyword);
            });
            Comparator<JsonObject> order = null;
            switch (req.str("sort")) {
                case "1": order = Comparator.comparingDouble(g -> -num(g, "totalSales")); break;
                case "2": order = Comparator.comparingDouble(g -> num(g, "price")); break;
                case "3": order = Comparator.comparingDouble(g -> -num(g, "price")); break;
                case "4": order = Comparator.comparingDouble(g -> -num(g, "score")); break;
            }
            if (order != null) goods.sort(order);
            JsonObject page = ShopData.page(goods, req);
            JsonArray rows = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("dataList")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "name", "image", "price", "totalSales", "score", "shopId"}) {
                    row.addProperty(k, ShopData.s(g, k));
                }
                JsonArray skus = g.getAsJsonArray("skus");
                row.addProperty("skuId", skus == null || skus.size() == 0 ? "" : ShopData.s(skus.get(0).getAsJsonObject(), "id"));
                rows.add(row);
            }
            page.add("dataList", rows);
            return page;
        });
        s.api("/tuangou/api/shop/shopEnter", req -> {
            String mid = ShopData.s(req.requireMember(), "id");
            JsonObject row = new JsonObject();
            row.addProperty("id", d.nextId("shopApplies"));
            row.addProperty("memberId", mid);
            for (String k : new String[]{"shopName", "contact", "phone"}) {
                if (req.str(k).trim().isEmpty()) throw new ShopServer.ApiError("请填写完整的入驻信息");
                row.addProperty(k, req.str(k).trim());
            }
            row.addProperty("status", "0");
            d.table("shopApplies").add(row);
            return row;
        });
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject a) -> ShopData.s(a, "createDate")).reversed());
        return rows;
    }

    private static double num(JsonObject o, String key) {
        String v = ShopData.s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
