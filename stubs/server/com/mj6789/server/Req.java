package com.mj6789.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the server stand-in: its JSON (or query) parameters, uploaded files and token. */
public class Req {
    /** A raw answer (a file or image) instead of the envelope. */
    public static class Raw {
        public final String type;
        public final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A file part of a multipart request. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    public final ShopServer server;
    public final String path;
    public final JsonObject params = new JsonObject();
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    public final String token;

    Req(ShopServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.path = ex.getRequestURI().getPath();
        this.token = ex.getRequestHeaders().getFirst("token");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.addProperty(ShopServer.decode(pair.substring(0, i)), ShopServer.decode(pair.substring(i + 1)));
            }
        }
        byte[] body = ShopServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            JsonElement json = ShopServer.parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
            }
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String field = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (field == null) continue;
            if (fileName != null) {
                files.computeIfAbsent(field, k -> new ArrayList<>()).add(new Upload(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                params.addProperty(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) return null;
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    /** A parameter as text, "" when absent or null. */
    public String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int intParam(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A token that names no session is refused, whatever the endpoint. */
    void checkToken() {
        if (token != null && !token.isEmpty() && server.data.sessionMember(token) == null) {
            throw new ShopServer.ApiError(ShopServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
    }

    /** The member the request speaks for: its session token, else its "mid"; null when neither. */
    public JsonObject member() {
        String id = token != null && !token.isEmpty() ? server.data.sessionMember(token) : null;
        if (id == null) id = str("mid");
        return id.isEmpty() ? null : server.data.find("members", id);
    }

    /** The member, or a refusal when the request is not logged in. */
    public JsonObject requireMember() {
        JsonObject m = member();
        if (m == null) throw new ShopServer.ApiError("请先登录");
        return m;
    }
}
