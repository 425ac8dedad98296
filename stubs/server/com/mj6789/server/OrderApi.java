package com.mj6789.server;

import static com.mj6789.server.ShopData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Endpoints of settling, placing and paying orders, addresses and pickup points.
 *
 * Table "orders", one order per shop: id, orderNo, memberId, orderType ("1" express, "2" pickup), shopId,
 * shopName, shopLogo, goodsList [{id, gid, skuId, name, image, specNames, price, count}], goodsAmount, carriage,
 * couponId, couponValue, amount (goods + carriage), realAmount (amount - coupon: what is paid), memberRemarks,
 * placeDate, payDate, sendDate, takeDate, logisticsNo, pickCode, orderStatus, refund, received, refundStatus.
 * Express orders keep the address (addressId, name, phone, district, location); pickup orders the pickup point
 * (communityId, communityName, leaderId, leaderName, mobile, headurl, district, location).
 * orderStatus: "1" unpaid, "2" paid (awaiting the shop), "3" to ship, "7" shipped (pickup: the leader awaits
 * it), "6"/"8" at the pickup point, "9" received, "10" reviewed, "11" refused by the shop, "12" cancelled.
 * refund "0" none, "1" asked for, then received "0"/"1" (goods received or not) and refundStatus ("1" asked,
 * "2" agreed, "3" refused ...: the codes MyZiTiOrderInfoDetailFragment switches on).
 */
public class OrderApi {
    static void register(ShopServer s) {
        ShopData d = s.data;
        s.api("/tuangou/api/order/goodsSettle", req -> {
            String mid = s(req.requireMember(), "id");
            JsonArray lines = new JsonArray();
            lines.add(line(d, "", req.str("gid"), req.str("skuId"), req.intParam("count", 0)));
            JsonArray rows = new JsonArray();
            rows.add(row(d, mid, lines, new HashSet<>()));
            return settle(d, mid, rows);
        });
        s.api("/tuangou/api/order/cartSettle", req -> {
            String mid = s(req.requireMember(), "id");
            Map<String, JsonArray> byShop = new LinkedHashMap<>();
            for (String id : req.str("cartIds").split(",")) {
                JsonObject l = cartLine(d, mid, id.trim());
                byShop.computeIfAbsent(s(l, "shopId"), k -> new JsonArray()).add(l);
            }
            JsonArray rows = new JsonArray();
            Set<String> taken = new HashSet<>();
            for (JsonArray lines : byShop.values()) rows.add(row(d, mid, lines, taken));
            return settle(d, mid, rows);
        });
        s.api("/tuangou/api/order/singlePlaceOrder", req -> {
            JsonObject m = req.requireMember();
            JsonArray lines = new JsonArray();
            lines.add(line(d, "", req.str("gid"), req.str("skuId"), req.intParam("count", 0)));
            List<JsonObject> orders = new ArrayList<>();
            orders.add(order(d, m, req, lines, req.str("coupon"), req.str("memberRemarks"), new HashSet<>()));
            return place(d, orders);
        });
        s.api("/tuangou/api/order/placeOrder", req -> {
            JsonObject m = req.requireMember();
            List<JsonObject> orders = new ArrayList<>();
            Set<String> taken = new HashSet<>();
            for (JsonElement e : req.params.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                JsonArray lines = new JsonArray();
                for (JsonElement id : o.getAsJsonArray("cartIds")) lines.add(cartLine(d, s(m, "id"), id.getAsString()));
                orders.add(order(d, m, req, lines, s(o, "couponId"), s(o, "memberRemarks"), taken));
            }
            return place(d, orders);
        });
        s.api("/tuangou/api/order/orderPay", req -> {
            String mid = s(req.requireMember(), "id");
            BigDecimal total = BigDecimal.ZERO;
            for (String id : req.str("oid").split(",")) {
                JsonObject o = d.find("orders", id);
                if (o == null || !s(o, "memberId").equals(mid)) throw new ShopServer.ApiError("订单不存在");
                if (!s(o, "orderStatus").equals("1")) throw new ShopServer.ApiError("订单已支付或已关闭");
                total = total.add(bd(s(o, "realAmount")));
            }
            JsonObject out = new JsonObject();
            if (req.str("payChannel").equals("1")) {
                // Alipay's app payment expects a signed order string carrying app_id, method,
                // biz_content (which holds out_trade_no, total_amount and subject) and sign. This
                // body is just those three fields, unsigned.
                out.addProperty("body", "out_trade_no=" + req.str("oid") + "&total_amount=" + money(total) + "&subject=满聚优选订单");
            } else if (req.str("payChannel").equals("2")) {
                // WeChat Pay's app payment call takes appid, partnerid, prepayid, package,
                // noncestr, timestamp and sign. This object has no appid or package. Its prepayid
                // is built from the order ids rather than obtained from WeChat's order call.
                JsonObject wx = new JsonObject();
                wx.addProperty("partnerid", "1900000109");
                wx.addProperty("prepayid", "wx" + req.str("oid").replace(",", "_"));
                wx.addProperty("noncestr", Long.toHexString(new Random().nextLong()));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay checks a signature computed over the sorted fields with the
                // merchant's key. Here the sign is the Java hashCode of the JSON text, which
                // WeChat would not accept.
                wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()).toUpperCase());
                out.add("body", wx);
            } else {
                throw new ShopServer.ApiError("请选择支付方式");
            }
            return out;
        });
        s.api("/tuangou/api/coupon/usableCouponList", req -> {
            List<JsonObject> list = usable(d, s(req.requireMember(), "id"), req.str("sid"), bd(req.str("amount")));
            list.sort((a, b) -> bd(s(b, "couponValue")).compareTo(bd(s(a, "couponValue"))));
            return ShopData.page(list, req);
        });
        s.api("/tuangou/api/address/addressList", req -> {
            String mid = s(req.requireMember(), "id");
            return ShopData.page(d.where("addresses", a -> s(a, "memberId").equals(mid)), req);
        });
        s.api("/tuangou/api/address/addAddress", req -> {
            String mid = s(req.requireMember(), "id");
            if (req.str("name").trim().isEmpty()) throw new ShopServer.ApiError("请输入收货人姓名");
            if (!req.str("phone").matches("1\\d{10}")) throw new ShopServer.ApiError("请输入正确的手机号码");
            if (req.str("district").trim().isEmpty()) throw new ShopServer.ApiError("请选择所在地区");
            if (req.str("location").trim().isEmpty()) throw new ShopServer.ApiError("请输入详细地址");
            List<JsonObject> mine = d.where("addresses", a -> s(a, "memberId").equals(mid));
            boolean isDefault = mine.isEmpty() || req.str("isDefault").equals("1");
            if (isDefault) for (JsonObject a : mine) a.addProperty("isDefault", "0");
            JsonObject a = new JsonObject();
            a.addProperty("id", d.nextId("addresses"));
            a.addProperty("memberId", mid);
            for (String k : new String[]{"name", "phone", "district", "location"}) a.addProperty(k, req.str(k).trim());
            a.addProperty("isDefault", isDefault ? "1" : "0");
            d.table("addresses").add(a);
            return a;
        });
        s.api("/tuangou/api/community/communityList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : d.table("communities")) {
                JsonObject c = e.getAsJsonObject(), row = new JsonObject();
                for (String k : new String[]{"id", "district", "location", "headurl"}) row.addProperty(k, s(c, k));
                row.addProperty("name", s(c, "communityName"));
                row.addProperty("phone", s(c, "mobile"));
                list.add(row);
            }
            return ShopData.page(list, req);
        });
    }

    /**
     * What the payment service's notification does once a trade (the out_trade_no of orderPay's body: order
     * ids, comma-separated) is paid: the unpaid orders become paid. No service can pay here, so only tests call it.
     */
    public static void payNotify(ShopData d, String outTradeNo) {
        synchronized (d) {
            for (String id : outTradeNo.split(",")) {
                JsonObject o = d.find("orders", id);
                if (o != null && s(o, "orderStatus").equals("1")) {
                    o.addProperty("orderStatus", "2");
                    o.addProperty("payDate", now());
                }
            }
        }
    }

    /** One goods line: the sku's name, image, specs and price, refused past its stock or the goods' limit. */
    private static JsonObject line(ShopData d, String cartId, String gid, String skuId, int count) {
        JsonObject g = GoodsApi.goods(d, gid);
        JsonObject sku = GoodsApi.sku(g, skuId);
        if (sku == null) throw new ShopServer.ApiError("请选择商品规格");
        if (count < 1) throw new ShopServer.ApiError("请选择购买数量");
        if (count > Integer.parseInt(s(sku, "inventory"))) throw new ShopServer.ApiError("库存不足");
        int limit = g.get("buyLimit").getAsInt();
        if (limit > 0 && count > limit) throw new ShopServer.ApiError("该商品限购" + limit + "件");
        JsonObject l = new JsonObject();
        l.addProperty("id", cartId);
        l.addProperty("gid", gid);
        l.addProperty("skuId", skuId);
        l.addProperty("shopId", s(g, "shopId"));
        l.addProperty("name", s(g, "name"));
        for (String k : new String[]{"image", "specNames", "price"}) l.addProperty(k, s(sku, k));
        l.addProperty("count", String.valueOf(count));
        return l;
    }

    private static JsonObject cartLine(ShopData d, String mid, String cartId) {
        JsonObject c = d.find("cart", cartId);
        if (c == null || !s(c, "memberId").equals(mid)) throw new ShopServer.ApiError("购物车商品已变更，请重新结算");
        return line(d, cartId, s(c, "gid"), s(c, "skuId"), Integer.parseInt(s(c, "count")));
    }

    private static BigDecimal goodsAmount(JsonArray lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            sum = sum.add(bd(s(l, "price")).multiply(new BigDecimal(s(l, "count"))));
        }
        return sum;
    }

    /** The shop's carriage, unless every goods ships free (pinkageAmountFlag) at this amount. */
    private static BigDecimal carriage(ShopData d, String shopId, JsonArray lines, BigDecimal amount) {
        boolean free = true;
        for (JsonElement e : lines) {
            JsonObject g = d.find("goods", s(e.getAsJsonObject(), "gid"));
            free &= g.get("pinkageAmountFlag").getAsBoolean()
                    && amount.compareTo(bd(s(g, "pinkageAmountLimit"))) >= 0;
        }
        return free ? BigDecimal.ZERO : bd(s(d.section("orderRules").getAsJsonObject("carriage"), shopId));
    }

    /** The coupons the member holds unused for the shop (or the platform's), valid today, reached by amount. */
    private static List<JsonObject> usable(ShopData d, String mid, String shopId, BigDecimal amount) {
        String today = LocalDate.now().toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mc : d.where("memberCoupons", m -> s(m, "memberId").equals(mid) && s(m, "used").equals("0"))) {
            JsonObject c = d.find("coupons", s(mc, "couponId"));
            if (c != null && (s(c, "shopId").equals(shopId) || s(c, "shopId").equals("0"))
                    && amount.compareTo(bd(s(c, "minAmount"))) >= 0
                    && s(c, "startDate").compareTo(today) <= 0 && s(c, "endDate").compareTo(today) >= 0) {
                out.add(c);
            }
        }
        return out;
    }

    /** A settle row of one shop's lines, with the best usable coupon not taken by an earlier row. */
    private static JsonObject row(ShopData d, String mid, JsonArray lines, Set<String> taken) {
        String shopId = s(lines.get(0).getAsJsonObject(), "shopId");
        BigDecimal amount = goodsAmount(lines);
        JsonObject best = null;
        for (JsonObject c : usable(d, mid, shopId, amount)) {
            if (!taken.contains(s(c, "id")) && (best == null || bd(s(c, "couponValue")).compareTo(bd(s(best, "couponValue"))) > 0)) best = c;
        }
        if (best != null) taken.add(s(best, "id"));
        JsonObject row = new JsonObject();
        row.addProperty("shopId", shopId);
        row.addProperty("name", s(d.find("shops", shopId), "name"));
        row.addProperty("amount", money(amount));
        row.addProperty("carriage", money(carriage(d, shopId, lines, amount)));
        row.addProperty("couponId", best == null ? "" : s(best, "id"));
        row.addProperty("couponValue", best == null ? "0.00" : s(best, "couponValue"));
        row.add("cartList", lines);
        return row;
    }

    /** The settle answer: rows, the default address and the member's pickup point (its leader's). */
    private static JsonObject settle(ShopData d, String mid, JsonArray rows) {
        List<JsonObject> def = d.where("addresses", a -> s(a, "memberId").equals(mid) && s(a, "isDefault").equals("1"));
        JsonObject leader = d.find("members", s(d.find("members", mid), "leaderId"));
        JsonObject c = leader == null ? null : d.find("communities", s(leader, "communityId"));
        JsonObject out = new JsonObject();
        out.add("dataList", rows);
        out.add("address", pick(def.isEmpty() ? null : def.get(0), "id", "name", "phone", "district", "location"));
        out.add("community", pick(c, "id", "communityName", "mobile", "district", "location", "headurl"));
        out.addProperty("hasDefaultAddress", def.isEmpty() ? "0" : "1");
        out.addProperty("hasDefaultCommunity", c == null ? "0" : "1");
        out.addProperty("settleDirection", s(d.section("orderRules"), "settleDirection"));
        return out;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k));
        return o;
    }

    /** A new unpaid order of one shop's lines to the request's address (aid) or pickup point. */
    private static JsonObject order(ShopData d, JsonObject m, Req req, JsonArray lines, String couponId, String remarks, Set<String> taken) {
        String mid = s(m, "id"), shopId = s(lines.get(0).getAsJsonObject(), "shopId"), type = req.str("orderType");
        BigDecimal goods = goodsAmount(lines);
        BigDecimal carriage = type.equals("2") ? BigDecimal.ZERO : carriage(d, shopId, lines, goods);
        BigDecimal coupon = BigDecimal.ZERO;
        if (!couponId.isEmpty()) {
            JsonObject c = usable(d, mid, shopId, goods).stream().filter(x -> s(x, "id").equals(couponId)).findFirst().orElse(null);
            if (c == null || !taken.add(couponId)) throw new ShopServer.ApiError("优惠券不可用");
            coupon = bd(s(c, "couponValue"));
        }
        JsonObject shop = d.find("shops", shopId);
        JsonObject o = new JsonObject();
        o.addProperty("memberId", mid);
        o.addProperty("orderType", type);
        o.addProperty("shopId", shopId);
        o.addProperty("shopName", s(shop, "name"));
        o.addProperty("shopLogo", s(shop, "logo"));
        for (JsonElement e : lines) e.getAsJsonObject().remove("shopId");
        o.add("goodsList", lines);
        o.addProperty("goodsAmount", money(goods));
        o.addProperty("carriage", money(carriage));
        o.addProperty("couponId", couponId);
        o.addProperty("couponValue", money(coupon));
        o.addProperty("amount", money(goods.add(carriage)));
        o.addProperty("realAmount", money(goods.add(carriage).subtract(coupon).max(BigDecimal.ZERO)));
        o.addProperty("memberRemarks", remarks);
        if (type.equals("2")) {
            JsonObject c = d.find("communities", req.str("aid"));
            if (c == null) throw new ShopServer.ApiError("请选择自提点");
            JsonObject leader = d.find("members", s(c, "leaderId"));
            o.addProperty("communityId", s(c, "id"));
            for (String k : new String[]{"communityName", "leaderId", "mobile", "headurl", "district", "location"}) o.addProperty(k, s(c, k));
            o.addProperty("leaderName", s(leader, "nickname"));
            o.addProperty("pickCode", String.format("%06d", new Random().nextInt(1000000)));
        } else {
            JsonObject a = d.find("addresses", req.str("aid"));
            if (a == null || !s(a, "memberId").equals(mid)) throw new ShopServer.ApiError("请填写收货地址");
            o.addProperty("addressId", s(a, "id"));
            for (String k : new String[]{"name", "phone", "district", "location"}) o.addProperty(k, s(a, k));
            o.addProperty("pickCode", "");
        }
        o.addProperty("orderStatus", "1");
        o.addProperty("refund", "0");
        o.addProperty("received", "0");
        o.addProperty("refundStatus", "");
        for (String k : new String[]{"payDate", "sendDate", "takeDate", "logisticsNo"}) o.addProperty(k, "");
        return o;
    }

    /** Stores checked orders: stock down, cart lines gone, coupons used. Answers their ids and total payable. */
    private static JsonObject place(ShopData d, List<JsonObject> orders) {
        List<String> ids = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            String id = d.nextId("orders");
            o.addProperty("id", id);
            o.addProperty("orderNo", "MJ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            o.addProperty("placeDate", now());
            int n = 0;
            for (JsonElement e : o.getAsJsonArray("goodsList")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject sku = GoodsApi.sku(d.find("goods", s(l, "gid")), s(l, "skuId"));
                sku.addProperty("inventory", String.valueOf(Integer.parseInt(s(sku, "inventory")) - Integer.parseInt(s(l, "count"))));
                d.table("cart").remove(d.find("cart", s(l, "id")));
                l.addProperty("id", id + "_" + ++n);
            }
            for (JsonObject mc : d.where("memberCoupons", m -> s(m, "memberId").equals(s(o, "memberId"))
                    && s(m, "couponId").equals(s(o, "couponId")) && s(m, "used").equals("0"))) {
                mc.addProperty("used", "1");
                break;
            }
            d.table("orders").add(o);
            ids.add(id);
            total = total.add(bd(s(o, "realAmount")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", String.join(",", ids));
        out.addProperty("realAmount", money(total));
        return out;
    }

    private static BigDecimal bd(String v) {
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
