/*
 * Part of the stand-in backend (see BackendServer): the data it keeps in memory, loaded from the
 * seed file and changed by what the app sends.
 */
package com.zenrenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** The seed's collections by name (users, jobs, posts, ...), each an array of objects. */
    private JsonObject data;
    private final String base;
    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 1000;

    Store(String base) throws IOException {
        this.base = base;
        reset();
    }

    /** The seed files: the shared one, then one per area. */
    private static final String[] SEEDS = {"seed.json", "home.json", "posts.json", "message.json", "mine.json"};

    /**
     * (Re)reads the seed files from the class path, dropping what the app sent; "${host}" in them
     * becomes the server's base URL. Collections of the same name are joined.
     */
    public synchronized void reset() throws IOException {
        data = new JsonObject();
        for (String seed : SEEDS) {
            InputStream in = Store.class.getClassLoader().getResourceAsStream(seed);
            if (in == null) {
                continue;
            }
            String text = new String(BackendServer.readAll(in), StandardCharsets.UTF_8).replace("${host}", base);
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray() && data.has(e.getKey())) {
                    data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
        files.clear();
        lastId = 1000;
    }

    /** A collection; created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A seed object that is not a collection, such as a dictionary of types. */
    public JsonElement get(String name) {
        return data.get(name);
    }

    /** A new id, unique in this run. */
    public int nextId() {
        return ++lastId;
    }

    /** The objects of a collection whose field equals the value (compared as text). */
    public List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The first object whose field equals the value, or null. */
    public JsonObject first(String name, String field, String value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first object whose field equals the value; an ApiError with the missing message when there is none. */
    public JsonObject found(String name, String field, String value, String missing) throws BackendServer.ApiError {
        JsonObject o = first(name, field, value == null ? "" : value);
        if (o == null) {
            throw new BackendServer.ApiError(missing);
        }
        return o;
    }

    /** A registered user; a missing id means nobody is logged in. */
    public JsonObject user(String id) throws BackendServer.ApiError {
        if (id == null || id.isEmpty()) {
            throw new BackendServer.ApiError("请先登录");
        }
        return found("users", "id", id, "用户不存在");
    }

    /** The name of an id of the app's area database, "" when unknown. */
    public String areaName(String id) {
        JsonObject area = first("areas", "id", id == null ? "" : id);
        return area == null ? "" : text(area, "name");
    }

    /** Stores the form's education (an id of types "4", 0 when unknown) and its name on the user. */
    public void setEducation(JsonObject user, Map<String, String> form) {
        int education = parse(form.getOrDefault("education", ""), 0);
        String educationName = "";
        for (JsonElement t : get("types").getAsJsonObject().getAsJsonArray("4")) {
            if (t.getAsJsonObject().get("id").getAsInt() == education) {
                educationName = text(t.getAsJsonObject(), "name");
            }
        }
        user.addProperty("education", educationName.isEmpty() ? 0 : education);
        user.addProperty("edcationName", educationName);
    }

    /** Stores the form's six areas on the user: each id (0 when unknown) and its name. */
    public void setAreas(JsonObject user, Map<String, String> form) {
        String[][] areas = {{"cityIdProvince", "city_id_province", "taProvice"}, {"cityIdCity", "city_id_city", "tbCity"},
                {"cityIdArea", "city_id_area", "tcArea"}, {"cityWorkProvice", "city_work_provice", "tdProvice"},
                {"cityWorkCity", "city_work_city", "teCity"}, {"cityWorkArea", "city_work_area", "tfArea"}};
        for (String[] a : areas) {
            String areaName = areaName(form.get(a[0]));
            user.addProperty(a[1], areaName.isEmpty() ? 0 : parse(form.get(a[0]), 0));
            user.addProperty(a[2], areaName);
        }
    }

    /** A page of a list: {pageNum, pageSize, total, pages, list}. pageNum starts at 1. */
    public static JsonObject page(List<JsonObject> all, String pageNum, String pageSize) {
        int num = parse(pageNum, 1);
        int size = parse(pageSize, 10);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.add("list", list);
        return page;
    }

    public static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The field's text, "" when absent or null. */
    public static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
