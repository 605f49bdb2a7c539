/*
 * Shows the act_app_web_view layout under the shared title bar and loads the URL passed in the
 * intent.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;

import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.library.webview.CustomWebView;
import com.raltedex.o2o.R;

/**
 * 打开extra_url的网页
 */
public class AppWebViewActivity extends BaseTitleActivity {
    @Override
    protected int onCreateContentView() {
        return R.layout.act_app_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title stays visible unless the caller passes false; if the extra is missing, the
        // default is to show it.
        if (!getIntent().getBooleanExtra("extra_is_show_title", true)) {
            SDViewUtil.hide(title);
        }
        CustomWebView web_view = findViewById(R.id.web_view);
        web_view.loadUrl(getIntent().getStringExtra("extra_url"));
    }
}
