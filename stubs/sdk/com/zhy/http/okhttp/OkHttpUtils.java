/* Stand-in for the OkHttpUtils library: get()/post() file downloads handed on to okhttp3, with
 * one shared OkHttpClient and all callbacks delivered on the main looper. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口
 */
public class OkHttpUtils {

    private static OkHttpClient okHttpClient;
    private static Handler delivery;

    private OkHttpUtils() {
    }

    /** GET 请求 */
    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder("GET");
    }

    /** POST 请求（空表单） */
    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder("POST");
    }

    /** 共用的 OkHttpClient */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** 主线程 Handler，回调都经它派发 */
    public static synchronized Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }
}
