package com.mj6789.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Endpoints of system messages (table messages; memberId "" means everyone, readBy lists who has read
 * one). A request with "read" = "1" (the system messages screen) marks the page it gets as read.
 */
class MessageApi {
    static void register(ShopServer s) {
        s.api("/tuangou/api/message/messageList", req -> {
            String mid = req.str("mid");
            JsonObject page = ShopData.page(visible(s.data, mid), req);
            JsonArray out = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("dataList")) {
                if (req.str("read").equals("1")) mark(e.getAsJsonObject(), "readBy", mid);
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("readBy");
                out.add(m);
            }
            page.add("dataList", out);
            return page;
        });
    }

    /** The member's system messages, newest first. */
    static List<JsonObject> visible(ShopData d, String mid) {
        List<JsonObject> list = d.where("messages", m -> ShopData.s(m, "memberId").isEmpty() || ShopData.s(m, "memberId").equals(mid));
        list.sort((a, b) -> ShopData.s(b, "createDate").compareTo(ShopData.s(a, "createDate")));
        return list;
    }

    static int unread(ShopData d, String mid) {
        int n = 0;
        for (JsonObject m : visible(d, mid)) {
            if (!marked(m, "readBy", mid)) n++;
        }
        return n;
    }

    /** Whether the id is in the record's list field (readBy, hiddenFor). */
    static boolean marked(JsonObject o, String key, String id) {
        return o.has(key) && o.getAsJsonArray(key).contains(new JsonPrimitive(id));
    }

    static void mark(JsonObject o, String key, String id) {
        if (!o.has(key)) o.add(key, new JsonArray());
        if (!marked(o, key, id)) o.getAsJsonArray(key).add(id);
    }
}
