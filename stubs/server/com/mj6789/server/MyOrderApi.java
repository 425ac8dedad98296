package com.mj6789.server;

import static com.mj6789.server.ShopData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Endpoints of the member's orders: lists, detail, tracking, receipt, refunds, reviews (table "orders": see
 * OrderApi). A refund is kept on its order: refundAmount, refundReason, refundRemarks, refundImage (urls joined
 * with "|"), refundDate. A deleted order keeps its row with deleted "1" and leaves the lists. Tables
 * "refundReasons" {id, name} and "logistics" {id, orderId, company, state, traces [{time, context}], newest first}.
 */
class MyOrderApi {
    private static final String API = "/tuangou/api/order/";

    static void register(ShopServer s) {
        ShopData d = s.data;
        // orderType "1" express, "2" pickup; status is no filter (the express list always sends "6"); keywords
        // in the order number or goods names; beginTime/endTime bound the day the order was placed.
        s.api(API + "orderList", req -> {
            String mid = s(req.requireMember(), "id");
            String kw = req.str("keywords"), begin = req.str("beginTime"), end = req.str("endTime");
            List<JsonObject> list = d.where("orders", o -> s(o, "memberId").equals(mid)
                    && s(o, "orderType").equals(req.str("orderType")) && !s(o, "deleted").equals("1")
                    && (s(o, "orderNo").contains(kw) || s(o, "goodsList").contains(kw))
                    && s(o, "placeDate").compareTo(begin) >= 0
                    && (end.isEmpty() || s(o, "placeDate").compareTo(end + " 24") < 0));
            list.sort((a, b) -> s(b, "placeDate").compareTo(s(a, "placeDate")));
            return ShopData.page(list, req);
        });
        s.api(API + "orderDetail", req -> mine(d, req));
        s.api(API + "cancelOrder", req -> {
            JsonObject o = mine(d, req);
            if (!s(o, "orderStatus").equals("1")) throw new ShopServer.ApiError("订单已支付或已关闭，不能取消");
            o.addProperty("orderStatus", "12");
            return null;
        });
        s.api(API + "deleteOrder", req -> {
            JsonObject o = mine(d, req);
            boolean open = s(o, "refund").equals("1") ? Arrays.asList("1", "4", "5", "8").contains(s(o, "refundStatus"))
                    : Arrays.asList("1", "2", "3", "6", "7", "8").contains(s(o, "orderStatus"));
            if (open) throw new ShopServer.ApiError("订单进行中，不能删除");
            o.addProperty("deleted", "1");
            return null;
        });
        // Express orders are received once shipped ("7"), pickup orders once at the pickup point ("6", "8").
        s.api(API + "confirmOrder", req -> {
            JsonObject o = mine(d, req);
            String st = s(o, "orderStatus");
            if (!(s(o, "orderType").equals("2") ? st.equals("6") || st.equals("8") : st.equals("7"))) {
                throw new ShopServer.ApiError("订单当前不能确认收货");
            }
            o.addProperty("orderStatus", "9");
            o.addProperty("takeDate", now());
            return null;
        });
        s.api(API + "refundReasonList", req -> ShopData.page(d.where("refundReasons", r -> true), req));
        // A paid order without a refund; the amount is at most what was paid (all of it when none is asked).
        s.api(API + "applyRefund", req -> {
            JsonObject o = mine(d, req);
            if (req.str("refundReason").trim().isEmpty()) throw new ShopServer.ApiError("退款原因不能为空");
            if (!s(o, "refund").equals("0") || !Arrays.asList("2", "3", "6", "7", "8", "9").contains(s(o, "orderStatus"))) {
                throw new ShopServer.ApiError("该订单不能申请退款");
            }
            BigDecimal paid = new BigDecimal(s(o, "realAmount"));
            BigDecimal asked = req.str("refundAmount").isEmpty() ? paid : new BigDecimal(req.str("refundAmount"));
            o.addProperty("refund", "1");
            o.addProperty("refundStatus", "1");
            o.addProperty("received", req.str("received").equals("1") ? "1" : "0");
            o.addProperty("refundAmount", asked.min(paid).setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("refundReason", req.str("refundReason").trim());
            o.addProperty("refundRemarks", req.str("refundRemarks"));
            o.addProperty("refundImage", req.str("refundImage"));
            o.addProperty("refundDate", now());
            return null;
        });
        s.api(API + "refundDetail", req -> {
            JsonObject o = mine(d, req);
            if (!s(o, "refund").equals("1")) throw new ShopServer.ApiError("该订单没有退款");
            return o;
        });
        // comments: [{id (the order's goods line), score 1-5, content, image (urls joined with "|")}]; each
        // becomes a comment on the line's goods and the order becomes reviewed.
        s.api(API + "orderComment", req -> {
            JsonObject m = req.requireMember(), o = mine(d, req);
            if (!s(o, "orderStatus").equals("9")) throw new ShopServer.ApiError("该订单不能评价");
            JsonElement given = req.params.get("comments");
            if (given == null || !given.isJsonArray() || given.getAsJsonArray().size() == 0) throw new ShopServer.ApiError("请填写评价");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject(), line = null;
                for (JsonElement l : o.getAsJsonArray("goodsList")) {
                    if (s(l.getAsJsonObject(), "id").equals(s(c, "id"))) line = l.getAsJsonObject();
                }
                if (line == null) throw new ShopServer.ApiError("商品不在该订单中");
                if (!s(c, "score").matches("[1-5]")) throw new ShopServer.ApiError("请选择评分");
                JsonObject row = new JsonObject();
                row.addProperty("gid", s(line, "gid"));
                row.addProperty("memberId", s(m, "id"));
                row.addProperty("orderId", s(o, "id"));
                row.addProperty("score", s(c, "score"));
                row.addProperty("content", s(c, "content"));
                JsonArray images = new JsonArray();
                for (String url : s(c, "image").split("\\|")) {
                    if (!url.isEmpty()) images.add(url);
                }
                row.add("images", images);
                row.addProperty("createDate", now());
                rows.add(row);
            }
            for (JsonObject row : rows) {
                row.addProperty("id", d.nextId("comments"));
                d.table("comments").add(row);
            }
            o.addProperty("orderStatus", "10");
            return null;
        });
        // The order's goods and waybill number with its parcel's courier, state and trace (empty when none).
        s.api(API + "orderLogistics", req -> {
            JsonObject o = mine(d, req);
            JsonObject out = new JsonObject();
            out.add("goodsList", o.get("goodsList"));
            out.addProperty("logisticsNo", s(o, "logisticsNo"));
            out.add("dataList", new JsonArray());
            for (JsonObject l : d.where("logistics", x -> s(x, "orderId").equals(s(o, "id")))) {
                out.addProperty("logisticsCompany", s(l, "company"));
                out.addProperty("logisticsState", s(l, "state"));
                out.add("dataList", l.get("traces"));
            }
            return out;
        });
    }

    /** The request's order (oid), refused unless it is the member's. */
    private static JsonObject mine(ShopData d, Req req) {
        String mid = s(req.requireMember(), "id");
        JsonObject o = d.find("orders", req.str("oid"));
        if (o == null || !s(o, "memberId").equals(mid)) throw new ShopServer.ApiError("订单不存在");
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
