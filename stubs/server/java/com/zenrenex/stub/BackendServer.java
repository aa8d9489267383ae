/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on loopback that
 * answers the user/*.do form posts of ServerAPI, the image upload of the file host, the GET pages
 * that WebViews load and the files it serves. It keeps in memory what the app sends, starting from
 * the seed files in stubs/server/data. Each area's endpoints live in their own *Api class.
 */
package com.zenrenex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The system property that URLs reads to point the app at a server. */
    public static final String SETTING = "zenrenex.server";

    /** An endpoint: form fields in, returnMap out; a failure throws ApiError. */
    public interface Endpoint {
        JsonElement handle(Map<String, String> form) throws ApiError;
    }

    /** A failed request; its message is the envelope's msg. */
    public static class ApiError extends Exception {
        public ApiError(String msg) {
            super(msg);
        }
    }

    private static BackendServer running;

    public final Store store;
    public final String base;
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, com.sun.net.httpserver.HttpHandler> gets = new HashMap<>();
    private final Gson gson = new Gson();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
        store = new Store(base);
        Pages.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        PostsApi.register(this);
        MessageApi.register(this);
        MineApi.register(this);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * Starts the server once per JVM (port 0 = any free port) and sets the setting that points the
     * app at it. Must run before the app's URLs class is loaded.
     */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer(Integer.getInteger("zenrenex.stub.port", 0));
            System.setProperty(SETTING, running.base);
        }
        return running;
    }

    /** Registers user/<name>.do. */
    public void post(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Registers a page answered to GET user/<name>.do (a POST to it goes to the endpoint). */
    public void get(String name, com.sun.net.httpserver.HttpHandler handler) {
        gets.put(name, handler);
    }

    /** Registers a handler for every request under a path prefix. */
    public void page(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".do", "");
        if ("GET".equals(exchange.getRequestMethod()) && gets.containsKey(name)) {
            gets.get(name).handle(exchange);
            return;
        }
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null || !path.endsWith(".do")) {
            send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        try {
            JsonElement data;
            synchronized (store) {
                data = endpoint.handle(form);
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            reply.add("returnMap", data == null ? JsonNull.INSTANCE : data);
        } catch (ApiError e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", e.getMessage());
        }
        send(exchange, 200, "application/json;charset=utf-8", gson.toJson(reply));
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException ignored) {
                    // UTF-8 is always there
                }
            }
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
