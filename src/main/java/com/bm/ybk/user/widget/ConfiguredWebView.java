/*
 * WebView for showing HTML fragments. Text encoding defaults to UTF-8, and loadHtml renders a
 * string as a text/html page with empty base and history URLs.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示html片段的WebView
 */
public class ConfiguredWebView extends WebView {

    public ConfiguredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setDefaultTextEncodingName("utf-8");
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL("", html, "text/html", "utf-8", "");
    }
}
