/*
 * Part of the stand-in backend (see BackendServer): the mine area's endpoints.
 */
package com.zenrenex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class MineApi {

    /** The profile's text fields, stored on the user under UserInfo's names. */
    private static final String[] PROFILE_TEXTS = {"name", "image", "username", "birthTime", "card", "minority", "email",
            "edcationName", "taProvice", "tbCity", "tcArea", "tdProvice", "teCity", "tfArea"};
    /** The profile's ids, as ints. */
    private static final String[] PROFILE_IDS = {"education", "city_id_province", "city_id_city", "city_id_area",
            "city_work_provice", "city_work_city", "city_work_area"};

    static void register(BackendServer server) {
        final Store store = server.store;

        // 版本更新：该客户端最新的版本比 versionNum 新时返回它；其间有一个版本要求强制更新，就强制
        server.post("queryAppUpdateVersion", form -> {
            int current = Store.parse(form.getOrDefault("versionNum", ""), 0);
            JsonObject newest = null;
            boolean force = false;
            for (JsonObject v : store.where("appVersions", "client", form.getOrDefault("client", ""))) {
                int num = Store.parse(Store.text(v, "version_num"), 0);
                if (num > current) {
                    force |= v.get("force").getAsBoolean();
                    if (newest == null || num > Store.parse(Store.text(newest, "version_num"), 0)) {
                        newest = v;
                    }
                }
            }
            if (newest == null) {
                return null;
            }
            JsonObject reply = new JsonObject();
            for (String field : new String[]{"version_num", "version_name", "update_tip", "download_address"}) {
                reply.addProperty(field, Store.text(newest, field));
            }
            reply.addProperty("force_update", force ? "1" : "0");
            return reply;
        });
        // 安装包下载：一个版本的下载地址给出一个小压缩包（不是签过名的安装包，应用的校验会拒绝它）
        server.page("/download/", exchange -> {
            String url = server.base + exchange.getRequestURI().getPath().substring(1);
            JsonObject version = store.first("appVersions", "download_address", url);
            if (version == null) {
                BackendServer.send(exchange, 404, "text/plain", "no download " + url);
                return;
            }
            BackendServer.send(exchange, 200, "application/vnd.android.package-archive", archive(version));
        });

        server.post("queryPersonalInfo", form -> {
            JsonObject user = user(store, form);
            JsonObject info = new JsonObject();
            for (String field : PROFILE_TEXTS) {
                info.addProperty(field, Store.text(user, field));
            }
            for (String field : PROFILE_IDS) {
                info.addProperty(field, Store.parse(Store.text(user, field), 0));
            }
            return info;
        });
        server.post("updatePersonalInfo", form -> {
            JsonObject user = user(store, form);
            String card = form.getOrDefault("card", "");
            if (form.getOrDefault("name", "").isEmpty() || form.getOrDefault("userName", "").isEmpty() || card.isEmpty()) {
                throw new BackendServer.ApiError("请填写姓名、昵称和身份证号");
            }
            if (area(store, form.get("cityIdProvince")).isEmpty()) {
                throw new BackendServer.ApiError("现居住地不能为空");
            }
            user.addProperty("name", form.get("name"));
            user.addProperty("username", form.get("userName"));
            user.addProperty("card", card);
            for (String field : new String[]{"image", "birthTime", "minority", "email"}) {
                if (form.containsKey(field)) {
                    user.addProperty(field, form.get(field));
                }
            }
            int education = Store.parse(form.getOrDefault("education", ""), 0);
            String educationName = "";
            JsonElement types = store.get("types").getAsJsonObject().get("4");
            for (JsonElement t : types.getAsJsonArray()) {
                if (t.getAsJsonObject().get("id").getAsInt() == education) {
                    educationName = Store.text(t.getAsJsonObject(), "name");
                }
            }
            user.addProperty("education", educationName.isEmpty() ? 0 : education);
            user.addProperty("edcationName", educationName);
            setArea(store, user, form, "cityIdProvince", "city_id_province", "taProvice");
            setArea(store, user, form, "cityIdCity", "city_id_city", "tbCity");
            setArea(store, user, form, "cityIdArea", "city_id_area", "tcArea");
            setArea(store, user, form, "cityWorkProvice", "city_work_provice", "tdProvice");
            setArea(store, user, form, "cityWorkCity", "city_work_city", "teCity");
            setArea(store, user, form, "cityWorkArea", "city_work_area", "tfArea");
            user.addProperty("perfectType", 1);
            return null;
        });
    }

    private static JsonObject user(Store store, Map<String, String> form) throws BackendServer.ApiError {
        JsonObject user = store.first("users", "id", form.getOrDefault("userId", ""));
        if (user == null) {
            throw new BackendServer.ApiError("用户不存在");
        }
        return user;
    }

    /** The name of an area id of the app's area database, "" when unknown. */
    private static String area(Store store, String id) {
        JsonObject area = store.first("areas", "id", id == null ? "" : id);
        return area == null ? "" : Store.text(area, "name");
    }

    /** Stores an area field's id (0 when unknown) and its name. */
    private static void setArea(Store store, JsonObject user, Map<String, String> form, String param, String idField, String nameField) {
        String name = area(store, form.get(param));
        user.addProperty(idField, name.isEmpty() ? 0 : Store.parse(form.get(param), 0));
        user.addProperty(nameField, name);
    }

    /** A small zip naming the version: downloadable bytes, but no package of this app. */
    private static byte[] archive(JsonObject version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((Store.text(version, "version_name") + "\n" + Store.text(version, "update_tip")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
