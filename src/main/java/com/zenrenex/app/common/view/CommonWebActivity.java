/*
 * Screen that shows a title and either a remote page or an HTML string in one WebView. go() puts
 * both into Intent extras under TITLE and CONTENT, and onCreate reads them back after the layout
 * and WebView settings are in place.
 */
package com.zenrenex.app.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.utils.WebViewUtil;

/**
 * 通用网页：content 是网址时打开网页，否则当作 HTML 文本显示
 */
public class CommonWebActivity extends BaseActivity {

    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    /**
     * Both values travel as string extras, so either may arrive as null.
     */
    public static void go(Context context, String title, String content) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        setTitle(getIntent().getStringExtra(TITLE));
        WebView webView = (WebView) findViewById(R.id.webView);
        WebViewUtil.initWebViewSetting(webView);
        String content = getIntent().getStringExtra(CONTENT);
        // Missing content becomes empty, takes the HTML branch and shows a blank page.
        if (content == null) {
            content = "";
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            // A null base URL leaves relative references in the HTML without a base to resolve
            // against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
