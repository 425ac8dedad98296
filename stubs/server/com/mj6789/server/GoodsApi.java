package com.mj6789.server;

import static com.mj6789.server.ShopData.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Endpoints of goods detail, specs, favourites, coupons and the cart. */
class GoodsApi {
    static void register(ShopServer s) {
        ShopData d = s.data;
        s.api("/tuangou/api/goods/goodsDetail", req -> {
            JsonObject g = goods(d, req.str("gid"));
            JsonObject out = g.deepCopy();
            JsonObject shop = d.find("shops", s(g, "shopId"));
            JsonObject sh = new JsonObject();
            for (String k : new String[]{"id", "name", "intro", "score", "phone"}) sh.addProperty(k, s(shop, k));
            out.add("shop", sh);
            String mid = memberId(req);
            out.addProperty("cartCount", String.valueOf(cartCount(d, mid)));
            out.addProperty("collected", d.where("favourites", f -> s(f, "memberId").equals(mid)
                    && s(f, "gid").equals(s(g, "id"))).isEmpty() ? "0" : "1");
            return out;
        });
        s.api("/tuangou/api/goods/goodsCommentList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.where("comments", x -> s(x, "gid").equals(req.str("gid")))) {
                JsonObject m = d.find("members", s(c, "memberId"));
                JsonObject row = c.deepCopy();
                row.addProperty("name", s(m, "nickname"));
                row.addProperty("image", s(m, "headurl"));
                list.add(row);
            }
            list.sort((a, b) -> s(b, "createDate").compareTo(s(a, "createDate")));
            return ShopData.page(list, req);
        });
        s.api("/tuangou/api/goods/goodsSkuDetail", req -> {
            JsonObject g = goods(d, req.str("gid"));
            if (g.getAsJsonArray("skus").size() == 0) throw new ShopServer.ApiError("该商品暂无可选规格");
            JsonObject out = new JsonObject();
            out.add("specs", g.get("specs"));
            out.add("skus", g.get("skus"));
            return out;
        });
        s.api("/tuangou/api/cart/addCart", req -> {
            String mid = s(req.requireMember(), "id");
            JsonObject sku = sku(goods(d, req.str("gid")), req.str("skuId"));
            if (sku == null) throw new ShopServer.ApiError("请选择商品规格");
            int count = req.intParam("count", 0);
            if (count < 1) throw new ShopServer.ApiError("请选择购买数量");
            List<JsonObject> lines = d.where("cart", c -> s(c, "memberId").equals(mid) && s(c, "skuId").equals(s(sku, "id")));
            int have = lines.isEmpty() ? 0 : Integer.parseInt(s(lines.get(0), "count"));
            if (have + count > Integer.parseInt(s(sku, "inventory"))) throw new ShopServer.ApiError("库存不足");
            if (lines.isEmpty()) {
                JsonObject line = new JsonObject();
                line.addProperty("id", d.nextId("cart"));
                line.addProperty("memberId", mid);
                line.addProperty("gid", req.str("gid"));
                line.addProperty("skuId", s(sku, "id"));
                line.addProperty("count", String.valueOf(count));
                d.table("cart").add(line);
            } else {
                lines.get(0).addProperty("count", String.valueOf(have + count));
            }
            return null;
        });
        s.api("/tuangou/api/cart/cartList", req -> {
            String mid = s(req.requireMember(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.where("cart", x -> s(x, "memberId").equals(mid))) {
                JsonObject g = d.find("goods", s(c, "gid"));
                JsonObject sku = g == null ? null : sku(g, s(c, "skuId"));
                if (sku == null) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "gid", "skuId", "count"}) row.addProperty(k, s(c, k));
                row.addProperty("name", s(g, "name"));
                for (String k : new String[]{"image", "price", "specNames"}) row.addProperty(k, s(sku, k));
                list.add(row);
            }
            return ShopData.page(list, req);
        });
        s.api("/tuangou/api/goods/collectGoods", req -> {
            String mid = s(req.requireMember(), "id");
            String gid = s(goods(d, req.str("gid")), "id");
            List<JsonObject> mine = d.where("favourites", f -> s(f, "memberId").equals(mid) && s(f, "gid").equals(gid));
            if (req.str("status").equals("1") && mine.isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("memberId", mid);
                f.addProperty("gid", gid);
                d.table("favourites").add(f);
            } else if (req.str("status").equals("0")) {
                for (JsonObject f : mine) d.table("favourites").remove(f);
            }
            return null;
        });
        s.api("/tuangou/api/goods/collectGoodsList", req -> {
            String mid = s(req.requireMember(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : d.where("favourites", x -> s(x, "memberId").equals(mid))) {
                JsonObject g = d.find("goods", s(f, "gid"));
                if (g == null) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "name", "image", "price"}) row.addProperty(k, s(g, k));
                list.add(row);
            }
            Collections.reverse(list);
            return ShopData.page(list, req);
        });
        s.api("/tuangou/api/coupon/shopCouponList", req -> {
            String mid = memberId(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.where("coupons", x -> s(x, "shopId").equals(req.str("sid")))) {
                JsonObject row = c.deepCopy();
                row.addProperty("received", received(d, mid, s(c, "id")) ? "1" : "0");
                list.add(row);
            }
            return ShopData.page(list, req);
        });
        s.api("/tuangou/api/coupon/receiveShopCoupon", req -> {
            String mid = s(req.requireMember(), "id");
            JsonObject c = d.find("coupons", req.str("couponId"));
            if (c == null) throw new ShopServer.ApiError("优惠券不存在");
            if (received(d, mid, s(c, "id"))) throw new ShopServer.ApiError("您已领取过该优惠券");
            JsonObject mc = new JsonObject();
            mc.addProperty("id", d.nextId("memberCoupons"));
            mc.addProperty("memberId", mid);
            mc.addProperty("couponId", s(c, "id"));
            mc.addProperty("used", "0");
            d.table("memberCoupons").add(mc);
            return null;
        });
    }

    static JsonObject goods(ShopData d, String gid) {
        JsonObject g = d.find("goods", gid);
        if (g == null) throw new ShopServer.ApiError("商品不存在");
        return g;
    }

    static JsonObject sku(JsonObject goods, String skuId) {
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            if (s(e.getAsJsonObject(), "id").equals(skuId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The number of pieces in the member's cart. */
    static int cartCount(ShopData d, String mid) {
        int n = 0;
        for (JsonObject c : d.where("cart", x -> s(x, "memberId").equals(mid))) n += Integer.parseInt(s(c, "count"));
        return n;
    }

    static boolean received(ShopData d, String mid, String couponId) {
        return !d.where("memberCoupons", m -> s(m, "memberId").equals(mid) && s(m, "couponId").equals(couponId)).isEmpty();
    }

    private static String memberId(Req req) {
        JsonObject m = req.member();
        return m == null ? "" : s(m, "id");
    }
}
