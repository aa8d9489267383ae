/*
 * Applies shared WebView settings: JavaScript and DOM storage are on, and a wide viewport with
 * overview mode makes pages fit the screen width.
 */
package com.zenrenex.app.common.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 通用设置
 */
public class WebViewUtil {

    /**
     * 开启 JavaScript、DOM storage，自适应屏幕；默认的 WebViewClient 让链接在 WebView 内打开
     * （调用方之后再 setWebViewClient 会替换它）
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Without any client, link navigations would be handed to another app instead of loading
        // in this WebView.
        webView.setWebViewClient(new WebViewClient());
    }
}
