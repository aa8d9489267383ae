/*
 * Passes each request on unchanged and returns whatever response the rest of the chain gives back.
 */
package com.zenrenex.app.common.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 公共参数拦截器：接口目前没有公共参数，请求原样发出
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
