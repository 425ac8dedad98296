package com.mj6789.server;

import static com.mj6789.server.ShopData.s;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Endpoints of group leaders: applications (table "leaderApplies", status "0" awaiting review), the leader's
 * info, group orders (the pickup orders whose leaderId is the leader) and members (members whose leaderId it is).
 */
class LeaderApi {
    /** The order statuses of the leader's tabs: "status" 1 待付款, 2 待发货, 3 待收货, 4 待提货, 5 已完成; else all. */
    private static final List<List<String>> TABS = Arrays.asList(Arrays.asList("1"), Arrays.asList("2", "3"),
            Arrays.asList("7"), Arrays.asList("6", "8"), Arrays.asList("9", "10"));
    private static final String[] APPLY_FIELDS = {"leaderName", "mobile", "weixin", "communityName", "district",
            "location", "lng", "lat", "remarks", "inviteCode", "idCards"};

    static void register(ShopServer s) {
        ShopData d = s.data;
        s.api("/tuangou/api/leader/leaderApply", req -> {
            JsonObject me = req.requireMember();
            String mid = s(me, "id");
            if (s(me, "leader").equals("1")) throw new ShopServer.ApiError("您已经是团长");
            if (!d.where("leaderApplies", a -> s(a, "memberId").equals(mid) && s(a, "status").equals("0")).isEmpty()) {
                throw new ShopServer.ApiError("您的申请正在审核中，请耐心等待");
            }
            if (!req.str("mobile").matches("1\\d{10}")) throw new ShopServer.ApiError("手机号码不正确");
            for (String k : new String[]{"leaderName", "communityName", "location", "lat", "lng", "idCards"}) {
                if (req.str(k).trim().isEmpty()) throw new ShopServer.ApiError("请填写完整的申请信息");
            }
            String code = req.str("inviteCode").trim();
            if (!code.isEmpty() && d.where("members", m -> s(m, "superLeader").equals("1") && s(m, "inviteCode").equals(code)).isEmpty()) {
                throw new ShopServer.ApiError("邀请码不存在");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", d.nextId("leaderApplies"));
            a.addProperty("memberId", mid);
            for (String k : APPLY_FIELDS) a.addProperty(k, req.str(k).trim());
            a.addProperty("status", "0");
            a.addProperty("applyDate", now());
            d.table("leaderApplies").add(a);
            return a;
        });
        s.api("/tuangou/api/leader/leaderInfo", req -> {
            JsonObject m = leader(req);
            String mid = s(m, "id");
            List<JsonObject> orders = d.where("orders", o -> s(o, "leaderId").equals(mid));
            JsonObject c = d.find("communities", s(m, "communityId"));
            JsonObject out = new JsonObject();
            out.addProperty("leaderName", s(m, "nickname"));
            out.addProperty("mobile", s(m, "phone"));
            for (String k : new String[]{"headurl", "inviteCode", "balance", "income"}) out.addProperty(k, s(m, k));
            for (String k : new String[]{"communityName", "district", "location"}) out.addProperty(k, s(c, k));
            out.addProperty("memberCount", String.valueOf(d.where("members", x -> s(x, "leaderId").equals(mid)).size()));
            out.addProperty("orderCount", String.valueOf(orders.size()));
            String[] keys = {"orderCount3", "orderCount4", "orderCount5", "orderCount6", "orderCount8"};
            for (int i = 0; i < keys.length; i++) {
                List<String> tab = TABS.get(i);
                out.addProperty(keys[i], String.valueOf(orders.stream().filter(o -> tab.contains(s(o, "orderStatus"))).count()));
            }
            return out;
        });
        s.api("/tuangou/api/leader/teamLeaderList", req -> {
            String mid = s(leader(req), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : d.where("members", x -> s(x, "leaderId").equals(mid))) {
                JsonObject r = new JsonObject();
                r.addProperty("id", s(m, "id"));
                r.addProperty("leaderName", s(m, "nickname"));
                r.addProperty("headurl", s(m, "headurl"));
                r.addProperty("mobile", s(m, "phone"));
                rows.add(r);
            }
            return ShopData.page(rows, req);
        });
        s.api("/tuangou/api/leader/leaderOrderList", req -> {
            String mid = s(leader(req), "id");
            int tab = req.intParam("status", 0);
            List<JsonObject> list = d.where("orders", o -> s(o, "leaderId").equals(mid)
                    && (tab < 1 || tab > TABS.size() || TABS.get(tab - 1).contains(s(o, "orderStatus"))));
            list.sort((a, b) -> s(b, "placeDate").compareTo(s(a, "placeDate")));
            list.replaceAll(o -> view(d, o));
            return ShopData.page(list, req);
        });
        s.api("/tuangou/api/leader/leaderOrderDetail", req -> view(d, order(d, req)));
        s.api("/tuangou/api/leader/confirmPickUp", req -> {
            JsonObject o = order(d, req);
            if (req.str("pickCode").isEmpty() || !req.str("pickCode").equals(s(o, "pickCode"))) {
                throw new ShopServer.ApiError("提货码无效");
            }
            if (!TABS.get(3).contains(s(o, "orderStatus"))) throw new ShopServer.ApiError("该订单不是待提货订单");
            o.addProperty("orderStatus", "9");
            o.addProperty("takeDate", now());
            return view(d, o);
        });
    }

    /** The requesting member, refused unless a leader. */
    private static JsonObject leader(Req req) {
        JsonObject m = req.requireMember();
        if (!s(m, "leader").equals("1")) throw new ShopServer.ApiError("您还不是团长");
        return m;
    }

    /** The leader's order "oid". */
    private static JsonObject order(ShopData d, Req req) {
        String mid = s(leader(req), "id");
        JsonObject o = d.find("orders", req.str("oid"));
        if (o == null || !s(o, "leaderId").equals(mid)) throw new ShopServer.ApiError("订单不存在");
        return o;
    }

    /** An order as its leader sees it: the buyer's name, avatar and phone, without the pickup code. */
    private static JsonObject view(ShopData d, JsonObject o) {
        JsonObject v = o.deepCopy(), buyer = d.find("members", s(o, "memberId"));
        v.remove("pickCode");
        v.addProperty("nickname", s(buyer, "nickname"));
        v.addProperty("headurl", s(buyer, "headurl"));
        v.addProperty("mobile", s(buyer, "phone"));
        return v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
