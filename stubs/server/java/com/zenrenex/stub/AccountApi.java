/*
 * Part of the stand-in backend (see BackendServer): accounts. Logins, SMS codes, registration,
 * third-party bindings and password or phone changes, over the users of the seed. An SMS code is
 * random; as there is no SMS gateway, it is printed and kept (lastCode) for whoever reads it.
 */
package com.zenrenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AccountApi {

    /** Codes sent, by phone + ":" + type. */
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    /** The last code sent to a phone for a code type (what the SMS would say). */
    public static synchronized String lastCode(String phone, String type) {
        return codes.get(phone + ":" + type);
    }

    static void register(BackendServer server) {
        final Store store = server.store;
        server.post("queryAppLogin", form -> {
            JsonObject user = registered(store, form.get("loginName"));
            if (!Store.text(user, "password").equals(form.get("password"))) {
                throw new BackendServer.ApiError("账号或密码错误");
            }
            return user;
        });
        server.post("phoneLoing", form -> registered(store, form.get("phone")));
        server.post("queryAppReceiveValidateCode", form -> {
            String phone = form.getOrDefault("phone", "");
            String type = form.getOrDefault("type", "");
            boolean known = store.first("users", "telephone", phone) != null;
            // 1 register and 5 new phone need a free number; the others a registered one
            if (("1".equals(type) || "5".equals(type)) && known) {
                throw new BackendServer.ApiError("该手机号已注册");
            }
            if (!"1".equals(type) && !"5".equals(type) && !known) {
                throw new BackendServer.ApiError("该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            synchronized (AccountApi.class) {
                codes.put(phone + ":" + type, code);
            }
            // No SMS is sent here: the code is only printed to standard output and kept in the
            // codes map, where lastCode reads it back for the same phone and type.
            System.out.println("[stand-in SMS] to " + phone + ": 验证码 " + code);
            return null;
        });
        server.post("queryAppMobileValidate", form -> {
            String key = form.get("phone") + ":" + form.get("type");
            synchronized (AccountApi.class) {
                String code = codes.get(key);
                if (code == null || !code.equals(form.get("validateKey"))) {
                    throw new BackendServer.ApiError("验证码错误");
                }
            }
            return null;
        });
        server.post("registerBind", form -> {
            String phone = form.getOrDefault("phone", "");
            if (phone.isEmpty() || store.first("users", "telephone", phone) != null) {
                throw new BackendServer.ApiError(phone.isEmpty() ? "手机号不能为空" : "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", "" + store.nextId());
            user.addProperty("username", form.getOrDefault("username", ""));
            user.addProperty("password", form.getOrDefault("password", ""));
            user.addProperty("telephone", phone);
            user.addProperty("image", form.getOrDefault("image", ""));
            user.addProperty("sex", Store.parse(form.getOrDefault("sex", ""), 0));
            user.addProperty("name", "");
            user.addProperty("perfectType", 0);
            user.addProperty("card", "");
            user.addProperty("balance", "0.00");
            user.addProperty("email", "");
            store.list("users").add(user);
            bind(store, Store.text(user, "id"), form.get("type"), form.get("token"));
            return null;
        });
        server.post("appOtherLogin", form -> {
            for (JsonObject b : store.where("bindings", "token", form.getOrDefault("token", ""))) {
                if (Store.text(b, "type").equals(form.get("type"))) {
                    return store.first("users", "id", Store.text(b, "userId"));
                }
            }
            return null; // no account yet: the app asks to bind one
        });
        server.post("accountBind", form -> {
            JsonObject user = store.first("users", "id", form.getOrDefault("userId", ""));
            if (user == null || !Store.text(user, "telephone").equals(form.get("phone"))) {
                throw new BackendServer.ApiError("账号信息有误");
            }
            bind(store, Store.text(user, "id"), form.get("type"), form.get("token"));
            return user;
        });
        server.post("forgetPassword", form -> {
            JsonObject user = registered(store, form.get("telephone"));
            user.addProperty("password", newPassword(form));
            return null;
        });
        server.post("modifyPassword", form -> {
            JsonObject user = store.first("users", "id", form.getOrDefault("userId", ""));
            if (user == null || !Store.text(user, "password").equals(form.get("oldPassword"))) {
                throw new BackendServer.ApiError("原密码错误");
            }
            user.addProperty("password", newPassword(form));
            return null;
        });
        server.post("changeTelephone", form -> {
            String phone = form.getOrDefault("newTelephone", "");
            JsonObject user = store.first("users", "id", form.getOrDefault("userId", ""));
            if (user == null) {
                throw new BackendServer.ApiError("用户不存在");
            }
            if (phone.isEmpty() || store.first("users", "telephone", phone) != null) {
                throw new BackendServer.ApiError("该手机号已注册");
            }
            user.addProperty("telephone", phone);
            return null;
        });
        server.post("queryType", form -> {
            JsonObject types = store.get("types").getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.add("list", types.has(form.get("type")) ? types.get(form.get("type")) : new JsonArray());
            return reply;
        });
    }

    private static JsonObject registered(Store store, String phone) throws BackendServer.ApiError {
        JsonObject user = store.first("users", "telephone", phone == null ? "" : phone);
        if (user == null) {
            throw new BackendServer.ApiError("该手机号未注册");
        }
        return user;
    }

    private static String newPassword(Map<String, String> form) throws BackendServer.ApiError {
        String password = form.getOrDefault("newPassword", "");
        if (password.isEmpty() || !password.equals(form.get("determinePassword"))) {
            throw new BackendServer.ApiError("两次输入的密码不一致");
        }
        return password;
    }

    private static void bind(Store store, String userId, String type, String token) {
        if (type != null && !type.isEmpty() && token != null && !token.isEmpty()) {
            JsonObject binding = new JsonObject();
            binding.addProperty("userId", userId);
            binding.addProperty("type", type);
            binding.addProperty("token", token);
            store.list("bindings").add(binding);
        }
    }
}
