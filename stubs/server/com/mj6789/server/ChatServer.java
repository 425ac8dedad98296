/*
 * Serves chat over a WebSocket and keeps all of its state in the ShopServer's shared data, reading
 * and appending to its chats table while holding that object's lock. startOn starts the server and
 * waits up to five seconds for onStart to release its latch, and returns even if the wait runs
 * out. onOpen tags each connection with the mid decoded from its query string, or an empty string
 * when there is none, and onMessage treats that tag as the caller when it dispatches on cmd. Every
 * answer passes through reply, which adds the caller's unread chat count, unread message count and
 * avatar. Lists are built newest first by visible, narrowed by between or grouped by
 * conversations, then sliced by page, where a page size below 1 counts as 1.
 */
package com.mj6789.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The chat WebSocket of the server stand-in (ws://c.shop.example:8888?mid=...). A connection speaks for
 * its mid. Commands: 19 a page of conversations (fromUserId "", answered as 20) or of one conversation's
 * messages (newest first; reading marks them read; answered as 21), 11 send (stored in the chats table,
 * pushed to the connections of both members), 22/24 delete conversations (hidden for the member).
 * Answers: {"command", "data": {unreadCount, unreadMsgCount, selfAvatar, totalPage, dataList, fromUserId}}.
 */
class ChatServer extends WebSocketServer {
    private final ShopServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    private ChatServer(ShopServer server, int port) {
        super(new InetSocketAddress(ShopServer.address("c.shop.example"), port));
        this.server = server;
        setReuseAddr(true);
    }

    static ChatServer startOn(ShopServer server, int port) {
        ChatServer chat = new ChatServer(server, port);
        chat.start();
        try {
            chat.started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        return chat;
    }

    /** Drops every connection (a reseed: clients of earlier data get no more answers). */
    void closeAll() {
        for (WebSocket c : getConnections()) c.close();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String q = handshake.getResourceDescriptor();
        int i = q.indexOf("mid=");
        conn.setAttachment(i < 0 ? "" : ShopServer.decode(q.substring(i + 4)));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if (!conn.isOpen()) return;
        JsonObject m = ShopServer.parse(message).getAsJsonObject();
        String me = conn.getAttachment();
        String cmd = ShopData.s(m, "cmd");
        synchronized (server.data) {
            if (cmd.equals("19")) {
                String other = ShopData.s(m, "fromUserId");
                JsonObject page = page(other.isEmpty() ? conversations(me) : messages(me, other),
                        intOf(m, "pageNo", 1), intOf(m, "pageSize", 20));
                if (!other.isEmpty()) page.addProperty("fromUserId", other);
                conn.send(reply(other.isEmpty() ? "20" : "21", me, page));
            } else if (cmd.equals("11")) {
                send(me, m);
            } else if (cmd.equals("22") || cmd.equals("24")) {
                for (String other : ShopData.s(m, "fromUserIds").split(",")) {
                    for (JsonObject c : between(me, other)) MessageApi.mark(c, "hiddenFor", me);
                }
                conn.send(reply(cmd, me, new JsonObject()));
            }
        }
    }

    private void send(String me, JsonObject m) {
        String to = ShopData.s(m, "to");
        if (me.isEmpty() || to.isEmpty()) return;
        JsonObject c = new JsonObject();
        c.addProperty("id", server.data.nextId("chats"));
        c.addProperty("from", me);
        c.addProperty("to", to);
        c.addProperty("content", ShopData.s(m, "content"));
        c.addProperty("msgType", ShopData.s(m, "msgType"));
        c.addProperty("extras", ShopData.s(m, "extras"));
        c.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        c.addProperty("read", "0");
        server.data.table("chats").add(c);
        for (WebSocket w : getConnections()) {
            String mid = w.getAttachment();
            if (w.isOpen() && (mid.equals(to) || mid.equals(me))) {
                JsonObject data = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(row(c));
                data.add("dataList", list);
                w.send(reply("11", mid, data));
            }
        }
    }

    private String reply(String command, String me, JsonObject data) {
        int unread = 0;
        for (JsonObject c : visible(me)) {
            if (ShopData.s(c, "to").equals(me) && ShopData.s(c, "read").equals("0")) unread++;
        }
        data.addProperty("unreadCount", String.valueOf(unread));
        data.addProperty("unreadMsgCount", String.valueOf(MessageApi.unread(server.data, me)));
        data.addProperty("selfAvatar", who(me)[1]);
        JsonObject out = new JsonObject();
        out.addProperty("command", command);
        out.add("data", data);
        return out.toString();
    }

    /** The member's chats, newest first, without those the member deleted. */
    private List<JsonObject> visible(String me) {
        List<JsonObject> out = server.data.where("chats", c -> (ShopData.s(c, "from").equals(me)
                || ShopData.s(c, "to").equals(me)) && !MessageApi.marked(c, "hiddenFor", me));
        Collections.reverse(out);
        return out;
    }

    private List<JsonObject> between(String me, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : visible(me)) {
            if (ShopData.s(c, "from").equals(other) || ShopData.s(c, "to").equals(other)) out.add(c);
        }
        return out;
    }

    /** One row per partner: the newest message and the partner's unread count. */
    private List<JsonObject> conversations(String me) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject c : visible(me)) {
            String other = ShopData.s(c, "from").equals(me) ? ShopData.s(c, "to") : ShopData.s(c, "from");
            JsonObject r = rows.get(other);
            if (r == null) {
                String[] w = who(other);
                r = new JsonObject();
                r.addProperty("userId", other);
                r.addProperty("nick", w[0]);
                r.addProperty("avatar", w[1]);
                r.addProperty("selfAvatar", who(me)[1]);
                r.addProperty("content", ShopData.s(c, "msgType").equals("2") ? "[商品]" : ShopData.s(c, "content"));
                r.addProperty("createDate", ShopData.s(c, "createDate"));
                r.addProperty("unreadCount", 0);
                rows.put(other, r);
            }
            if (ShopData.s(c, "to").equals(me) && ShopData.s(c, "read").equals("0")) {
                r.addProperty("unreadCount", r.get("unreadCount").getAsInt() + 1);
            }
        }
        return new ArrayList<>(rows.values());
    }

    private List<JsonObject> messages(String me, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : between(me, other)) {
            if (ShopData.s(c, "to").equals(me)) c.addProperty("read", "1");
            out.add(row(c));
        }
        return out;
    }

    /** A message as the app shows it: with its sender's name and avatar, and the goods of a goods card. */
    private JsonObject row(JsonObject c) {
        JsonObject r = c.deepCopy();
        r.remove("hiddenFor");
        String[] w = who(ShopData.s(c, "from"));
        r.addProperty("nick", w[0]);
        r.addProperty("avatar", w[1]);
        JsonObject g = ShopData.s(c, "msgType").equals("2") ? server.data.find("goods", ShopData.s(c, "extras")) : null;
        if (g != null) {
            r.addProperty("name", ShopData.s(g, "name"));
            r.addProperty("image", ShopData.s(g, "image"));
            r.addProperty("goodsPrice", ShopData.s(g, "price"));
            r.addProperty("goodsSales", ShopData.s(g, "totalSales"));
        }
        return r;
    }

    /** Name and avatar of a member or a shop. */
    private String[] who(String id) {
        JsonObject m = server.data.find("members", id);
        if (m != null) return new String[]{ShopData.s(m, "nickname"), ShopData.s(m, "headurl")};
        JsonObject shop = server.data.find("shops", id);
        return shop == null ? new String[]{id, ""} : new String[]{ShopData.s(shop, "name"), ShopData.s(shop, "logo")};
    }

    private static JsonObject page(List<JsonObject> items, int no, int size) {
        size = Math.max(1, size);
        JsonArray list = new JsonArray();
        for (int i = (Math.max(1, no) - 1) * size; i < Math.min(items.size(), no * size); i++) list.add(items.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", String.valueOf((items.size() + size - 1) / size));
        out.add("dataList", list);
        return out;
    }

    private static int intOf(JsonObject m, String key, int def) {
        try {
            return Integer.parseInt(ShopData.s(m, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
