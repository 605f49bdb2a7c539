/*
 * A WebView that turns on JavaScript and DOM storage in every constructor, plus loadData(String)
 * for showing an HTML string instead of a URL.
 */
package com.raltedex.library.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // links open inside this view
        setWebViewClient(new WebViewClient());
    }

    /**
     * Shows an html text (UTF-8).
     */
    public void loadData(String html) {
        // With a null base URL and a null history URL, relative links in the HTML have no base to
        // resolve against.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
