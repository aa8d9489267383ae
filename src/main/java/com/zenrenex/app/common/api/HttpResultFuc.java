package com.zenrenex.app.common.api;

import rx.functions.Func1;

/**
 * 取出 HttpResult 中的数据；失败时抛出服务端的提示，由 ProgressSubscriber.onError 显示。
 * 成功但 returnMap 为空时返回 null（第三方登录据此判断需要绑定手机号）
 */
public class HttpResultFuc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> result) {
        if (result.code != HttpResult.SUCCESS) {
            throw new RuntimeException(result.msg);
        }
        return result.returnMap;
    }
}
