/* Stand-in for the OkHttpUtils library: request builder (url, then build). */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 请求构建器
 */
public class OkHttpRequestBuilder {

    private final String method;
    private String url;

    /**
     * @param method "GET" 或 "POST"
     */
    public OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().url(url);
        if ("POST".equals(method)) {
            builder.post(new FormBody.Builder().build());
        } else {
            builder.get();
        }
        return new RequestCall(builder.build());
    }
}
