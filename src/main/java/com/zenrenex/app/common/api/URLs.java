/*
 * Builds the app's fixed request addresses from one base read at class load from the
 * zenrenex.server system property, with a built-in default; IMAGE_URL reads that same property, so
 * setting it moves image addresses too.
 */
package com.zenrenex.app.common.api;

/**
 * 接口请求地址
 *
 * ServerUrl : 整个APP用到的地址
 * WEB_URL：一些请求web的地址。主要是公共的，统一维护
 */
public class URLs {
    /** http请求域名地址（系统属性 zenrenex.server 可指向别的服务，如本机的测试后台） */
    public final static String ServerUrl = System.getProperty("zenrenex.server", "https://app.recruit.example/");

    /** 公共web地址请求头 */
    public final static String COMMON_WEB_URL = ServerUrl + "user/querySystemContent.do?contentType=" ;
    /**
     * Ends with an open query, so callers append a position id: "42" gives ServerUrl +
     * "user/queryPositionDetails.do?positionId=42", the path ServerAPI.queryPositionDetails posts
     * to.
     */
    public final static String COMMON_JOB_DETAIL_URL = ServerUrl + "user/queryPositionDetails.do?positionId=" ;

    /**
     * 图片请求地址
     */
    public final static String IMAGE_URL = System.getProperty("zenrenex.server", "https://file.recruit.example/");
}
