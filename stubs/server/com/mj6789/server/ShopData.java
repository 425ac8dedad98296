package com.mj6789.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stand-in's data: the tables of stubs/server/shop-data.json (members, goods, shops, orders...), held
 * in memory and changed by the requests, plus the sessions, SMS codes and uploaded files of this run.
 */
public class ShopData {
    public static final String FILE = "stubs/server/shop-data.json";

    private JsonObject db;
    private final Map<String, String> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();

    public static ShopData load() {
        ShopData d = new ShopData();
        d.reload();
        return d;
    }

    public synchronized void reload() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(FILE)), StandardCharsets.UTF_8);
            db = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + FILE, e);
        }
        sessions.clear();
        smsCodes.clear();
        uploads.clear();
    }

    /** A table (a JSON array of objects), made empty when the file has none. */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** A single-object section, such as "version" or "platform". */
    public synchronized JsonObject section(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized JsonObject find(String table, String id) {
        for (JsonElement e : table(table)) {
            if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** One more than the largest numeric id of the table. */
    public synchronized String nextId(String table) {
        long max = 0;
        for (JsonElement e : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    public synchronized String newSession(String memberId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, memberId);
        return token;
    }

    public synchronized String sessionMember(String token) {
        return sessions.get(token);
    }

    /** A field as text, "" when absent or null. */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The page asked for by pageNo/pageSize (1-based; an empty or absent size means all): totalPage and dataList. */
    public static JsonObject page(List<JsonObject> items, Req req) {
        int size = req.intParam("pageSize", 0);
        int no = Math.max(1, req.intParam("pageNo", 1));
        if (size <= 0) size = Math.max(1, items.size());
        int total = (items.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(items.size(), no * size); i++) list.add(items.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", total);
        out.add("dataList", list);
        return out;
    }
}
