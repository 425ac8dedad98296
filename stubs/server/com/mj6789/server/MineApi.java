package com.mj6789.server;

import static com.mj6789.server.ShopData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Endpoints of the member's own pages: profile, coupons, comments, earnings. */
class MineApi {
    private static final String API = "/tuangou/api/";

    static void register(ShopServer s) {
        ShopData d = s.data;
        s.api(API + "member/memberInfo", req -> {
            JsonObject m = req.requireMember();
            JsonObject out = new JsonObject();
            for (String k : new String[]{"headurl", "nickname", "sex", "balance", "leader", "superLeader"}) {
                out.addProperty(k, s(m, k));
            }
            // The badges count the member's delivery ("1") and pickup ("2") orders.
            for (String type : new String[]{"1", "2"}) {
                out.addProperty("orderCount" + type, String.valueOf(d.where("orders",
                        o -> s(o, "memberId").equals(s(m, "id")) && s(o, "orderType").equals(type)).size()));
            }
            return out;
        });
        s.api(API + "common/platformInfo", req -> d.section("platform"));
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
        s.api("/mj-zuul/mj-user/api/updateInformation4Thirdparty", req -> {
            JsonObject m = d.find("members", req.str("userId"));
            if (m == null) throw new ShopServer.ApiError("请先登录");
            if (req.str("nickname").trim().isEmpty()) throw new ShopServer.ApiError("请输入昵称");
            m.addProperty("nickname", req.str("nickname").trim());
            m.addProperty("sex", req.str("sex"));
            m.addProperty("headurl", req.str("headurl"));
            return "";
        });
        // status 1: unused and in date, 2: used, 3: unused and past its end date.
        s.api(API + "member/couponList", req -> {
            String mid = s(req.requireMember(), "id");
            String today = LocalDate.now().toString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject mc : d.where("memberCoupons", x -> s(x, "memberId").equals(mid))) {
                JsonObject c = d.find("coupons", s(mc, "couponId"));
                boolean expired = s(c, "endDate").compareTo(today) < 0;
                String status = s(mc, "used").equals("1") ? "2" : expired ? "3" : "1";
                if (!status.equals(req.str("status"))) continue;
                JsonObject row = c.deepCopy();
                row.addProperty("id", s(mc, "id"));
                row.addProperty("used", s(mc, "used"));
                row.addProperty("timeStatus", expired ? "2" : "1");
                row.addProperty("couponType", s(c, "shopId").equals("0") ? "1" : "2");
                row.addProperty("shopName", s(d.find("shops", s(c, "shopId")), "name"));
                list.add(row);
            }
            return ShopData.page(list, req);
        });
        s.api(API + "member/myCommentList", req -> {
            String mid = s(req.requireMember(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.where("comments", x -> s(x, "memberId").equals(mid)
                    && (req.str("gid").isEmpty() || req.str("gid").equals(s(x, "gid")))
                    && (req.str("oid").isEmpty() || req.str("oid").equals(s(x, "orderId"))))) {
                JsonObject g = d.find("goods", s(c, "gid"));
                JsonObject o = d.find("orders", s(c, "orderId"));
                JsonObject line = null;
                if (o != null && o.has("goodsList")) {
                    for (com.google.gson.JsonElement e : o.getAsJsonArray("goodsList")) {
                        if (s(e.getAsJsonObject(), "gid").equals(s(c, "gid"))) line = e.getAsJsonObject();
                    }
                }
                JsonObject row = c.deepCopy();
                row.addProperty("orderNo", s(o, "orderNo"));
                row.addProperty("goodsName", s(g, "name"));
                row.addProperty("goodsImage", s(g, "image"));
                row.addProperty("goodsPrice", line == null ? s(g, "price") : s(line, "price"));
                row.addProperty("goodsCount", line == null ? "1" : s(line, "count"));
                row.addProperty("goodsSkuSpecs", s(line, "specNames"));
                list.add(row);
            }
            return ShopData.page(newestFirst(list), req);
        });
        // images: the urls joined with "|" ("" = none); absent or null leaves the photos as they were.
        s.api(API + "member/editMyComment", req -> {
            String mid = s(req.requireMember(), "id");
            JsonObject c = d.find("comments", req.str("cid"));
            if (c == null || !s(c, "memberId").equals(mid)) throw new ShopServer.ApiError("评价不存在");
            int score = req.intParam("score", 0);
            if (score < 1 || score > 5) throw new ShopServer.ApiError("请选择评分");
            c.addProperty("score", String.valueOf(score));
            c.addProperty("content", req.str("content"));
            if (req.params.has("images") && !req.params.get("images").isJsonNull()) {
                JsonArray images = new JsonArray();
                for (String url : req.str("images").split("\\|")) {
                    if (!url.isEmpty()) images.add(url);
                }
                c.add("images", images);
            }
            return null;
        });
        s.api(API + "member/incomeList", req -> {
            String mid = s(req.requireMember(), "id");
            return ShopData.page(newestFirst(d.where("earnings", x -> s(x, "memberId").equals(mid))), req);
        });
        s.api(API + "member/withdrawList", req -> {
            String mid = s(req.requireMember(), "id");
            return ShopData.page(newestFirst(d.where("withdrawals", x -> s(x, "memberId").equals(mid))), req);
        });
        // type 1: Alipay (account and name required), 2: WeChat.
        s.api(API + "member/withdraw", req -> {
            JsonObject m = req.requireMember();
            BigDecimal money;
            try {
                money = new BigDecimal(req.str("money").trim()).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                throw new ShopServer.ApiError("请输入提现金额");
            }
            BigDecimal balance = new BigDecimal(s(m, "balance"));
            if (money.signum() <= 0) throw new ShopServer.ApiError("请输入提现金额");
            if (money.compareTo(balance) > 0) throw new ShopServer.ApiError("提现金额不能大于余额");
            if (!req.str("type").equals("2") && (req.str("account").trim().isEmpty() || req.str("name").trim().isEmpty())) {
                throw new ShopServer.ApiError("请填写支付宝账号和真实姓名");
            }
            m.addProperty("balance", balance.subtract(money).toPlainString());
            JsonObject row = new JsonObject();
            row.addProperty("id", d.nextId("withdrawals"));
            row.addProperty("memberId", s(m, "id"));
            row.addProperty("money", money.toPlainString());
            row.addProperty("type", req.str("type").equals("2") ? "2" : "1");
            for (String k : new String[]{"account", "name", "phone"}) row.addProperty(k, req.str(k).trim());
            row.addProperty("status", "0");
            row.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            d.table("withdrawals").add(row);
            return row;
        });
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject a) -> s(a, "createDate")).reversed());
        return rows;
    }
}
