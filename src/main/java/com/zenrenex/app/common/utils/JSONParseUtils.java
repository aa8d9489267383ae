/*
 * Reads server JSON responses. It checks success against HttpResult.SUCCESS and toasts the server
 * msg on failure. Its field readers return "" or 0 instead of throwing. Objects and arrays are
 * converted through one shared Gson instance.
 */
package com.zenrenex.app.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenrenex.app.common.api.HttpResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口返回数据的解析
 */
public class JSONParseUtils {

    private static final Gson gson = new Gson();

    /**
     * 返回是否成功（code 为 200）；失败时提示服务端的 msg
     */
    public static boolean isSuccessRequest(Context context, JSONObject json) {
        // A missing or non-numeric code reads as -1, so it counts as a failure.
        if (json.optInt("code", -1) == HttpResult.SUCCESS) {
            return true;
        }
        String msg = json.optString("msg");
        // No toast is shown when context is null or msg is empty.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * 取字段的文本；对象和数组返回其 JSON 文本，没有时返回 ""
     */
    public static String getString(JSONObject json, String key) {
        // isNull is true both for a missing key and for a JSON null, so a null field gives ""
        // rather than the text "null".
        return json == null || json.isNull(key) ? "" : json.optString(key);
    }

    /**
     * Any exception while parsing the text gives "".
     */
    public static String getString(String json, String key) {
        try {
            return getString(new JSONObject(json), key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A missing or non-numeric field gives 0 through optInt, and text that cannot be parsed also
     * gives 0.
     */
    public static int getInt(String json, String key) {
        try {
            return new JSONObject(json).optInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Empty or null text returns null without calling Gson.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, clazz);
    }

    /**
     * JSON 数组转为列表，空文本返回空列表
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        // The text must be a JSON array, because getAsJsonArray throws for anything else. Each
        // element is converted on its own with the shared Gson.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
