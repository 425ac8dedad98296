package com.mj6789.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's servers (every *.example host the app names, resolved to this machine through
 * stubs/hosts). It keeps its data in memory, seeded from stubs/server/shop-data.json, and computes every
 * answer from that data and the request. HTTP on 127.0.0.1:80, chat WebSocket on 127.0.0.1:8888.
 *
 * Every HTTP answer is the envelope {"code": 200 | error code, "desc": message, "result": payload};
 * a token header that names no session is refused with code 401.
 */
public class ShopServer {
    public static final int OK = 200;
    public static final int TOKEN_INVALID = 401;
    public static final int REFUSED = 500;

    /** A refused request: its code and message go into the envelope. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }

        public ApiError(String desc) {
            this(REFUSED, desc);
        }
    }

    /** One endpoint: computes the result payload from the request. */
    public interface Api {
        Object answer(Req req) throws Exception;
    }

    private static ShopServer running;

    public final ShopData data;
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Api> apis = new LinkedHashMap<>();
    private final Map<String, Api> raw = new LinkedHashMap<>();
    private final Map<String, Integer> hits = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Set<String> cutOff = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private HttpServer http;
    private ChatServer chat;

    public ShopServer(ShopData data) {
        this.data = data;
        CoreApi.register(this);
        MemberApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        MyOrderApi.register(this);
        MineApi.register(this);
        LeaderApi.register(this);
        MessageApi.register(this);
    }

    /** The one server of this JVM, started on first use with fresh data. */
    public static synchronized ShopServer get() {
        if (running == null) {
            running = new ShopServer(ShopData.load());
            running.start();
        }
        return running;
    }

    /** Reseeds the running server's data, so that one test's changes do not reach the next. */
    public static synchronized ShopServer reset() {
        ShopServer s = get();
        s.data.reload();
        s.chat.closeAll();
        s.hits.clear();
        s.cutOff.clear();
        return s;
    }

    /** How many requests reached the path since the last reset. */
    public int requests(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** Until the next reset, requests to the path get no answer: the connection drops, as on a network failure. */
    public void cutOff(String path) {
        cutOff.add(path);
    }

    /** The network is back: the paths cut off answer again. */
    public void reconnect() {
        cutOff.clear();
    }

    /** An endpoint answering in the envelope; path is the URL path, e.g. /tuangou/api/home/index. */
    public void api(String path, Api api) {
        apis.put(path, api);
    }

    /** An endpoint answering raw bytes (files, images): the Api returns a Req.Raw. */
    public void file(String pathPrefix, Api api) {
        raw.put(pathPrefix, api);
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(address("b.shop.example"), 80), 50);
            http.createContext("/", this::handle);
            http.setExecutor(Executors.newSingleThreadExecutor());
            http.start();
            chat = ChatServer.startOn(this, 8888);
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in could not start", e);
        }
    }

    /** Where the hosts file (-Djdk.net.hosts.file) points the shop's names: the server listens there. */
    static java.net.InetAddress address(String host) {
        try {
            return java.net.InetAddress.getByName(host);
        } catch (java.net.UnknownHostException e) {
            throw new IllegalStateException("the hosts file does not name " + host, e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            if (cutOff.contains(path)) {
                ex.close();
                return;
            }
            Req req = new Req(this, ex);
            for (Map.Entry<String, Api> e : raw.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    Req.Raw r = (Req.Raw) e.getValue().answer(req);
                    send(ex, r == null ? 404 : 200, r == null ? "text/plain" : r.type, r == null ? new byte[0] : r.bytes);
                    return;
                }
            }
            Api api = apis.get(path);
            JsonObject envelope = new JsonObject();
            if (api == null) {
                send(ex, 404, "text/plain", ("no such endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Object result;
                synchronized (data) {
                    req.checkToken();
                    result = api.answer(req);
                }
                envelope.addProperty("code", OK);
                envelope.addProperty("desc", "成功");
                envelope.add("result", result == null ? new JsonObject() : gson.toJsonTree(result));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("desc", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toByteArray();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }
}
