/*
 * Wraps one private SharedPreferences file obtained from the application instance, so any code can
 * read and write keys without a Context. The preferences are fetched again on each call.
 */
package com.zenrenex.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrenex.app.other.MyApplication;

/**
 * SharedPreferences 工具：全部保存在同一个文件 "zenrenex" 中
 */
public class Preferences {

    private static final String FILE_NAME = "zenrenex";

    private static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() writes to disk in the background, but the new value is seen at once by later reads
     * in this process.
     */
    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * @return 保存的值，没有时返回 ""
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * def is returned when the key has no stored value.
     */
    public static String getString(String key, String def) {
        return getPreferences().getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void removeKey(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
