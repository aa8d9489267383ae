package com.zenrenex.app.common.api;

/**
 * 接口返回的统一格式：{"code":200,"msg":"...","returnMap":...}
 * code 为 {@link #SUCCESS} 时成功，数据在 returnMap 中，失败时 msg 为服务端给出的提示
 */
public class HttpResult<T> {

    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T returnMap;
}
