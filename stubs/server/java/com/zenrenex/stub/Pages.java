/*
 * Part of the stand-in backend (see BackendServer): system texts (as JSON and as the HTML pages
 * that WebViews load), the image upload of the file host and the files it serves.
 */
package com.zenrenex.stub;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.Map;

class Pages {

    static void register(final BackendServer server) {
        final Store store = server.store;
        server.post("querySystemContent", form -> systemContent(store, form.get("contentType")));
        server.get("querySystemContent", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String type = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("contentType=")) {
                    type = URLDecoder.decode(pair.substring("contentType=".length()), "UTF-8");
                }
            }
            JsonObject text;
            try {
                text = systemContent(store, type);
            } catch (BackendServer.ApiError e) {
                BackendServer.send(exchange, 404, "text/plain;charset=utf-8", e.getMessage());
                return;
            }
            String title = Store.text(text, "title");
            BackendServer.send(exchange, 200, "text/html;charset=utf-8",
                    "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                            + title + "</h3>" + Store.text(text, "content") + "</body></html>");
        });
        server.post("mobileImageUpload", form -> {
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(form.getOrDefault("data", ""));
            } catch (IllegalArgumentException e) {
                throw new BackendServer.ApiError("图片数据有误");
            }
            if (bytes.length == 0) {
                throw new BackendServer.ApiError("图片数据为空");
            }
            String name = "upload" + store.nextId() + "." + form.getOrDefault("filetype", "jpg");
            store.files.put(name, bytes);
            JsonObject reply = new JsonObject();
            reply.addProperty("url", server.base + "files/" + name);
            reply.addProperty("name", name);
            return reply;
        });
        server.page("/files/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] bytes = store.files.get(name);
            if (bytes == null) {
                InputStream in = Pages.class.getClassLoader().getResourceAsStream("files/" + name);
                bytes = in == null ? null : BackendServer.readAll(in);
            }
            if (bytes == null) {
                BackendServer.send(exchange, 404, "text/plain", "no file " + name);
            } else {
                BackendServer.send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
            }
        });
    }

    /** {title, content} of a system text by its contentType, from the seed's systemContents. */
    static JsonObject systemContent(Store store, String type) throws BackendServer.ApiError {
        JsonObject texts = store.get("systemContents").getAsJsonObject();
        if (type == null || !texts.has(type)) {
            throw new BackendServer.ApiError("没有这项内容");
        }
        return texts.getAsJsonObject(type);
    }
}
