// Stand-in for Umeng's WeChat callback activity (com.umeng.socialize.weixin.view.WXCallbackActivity): takes the intent it was started with and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
