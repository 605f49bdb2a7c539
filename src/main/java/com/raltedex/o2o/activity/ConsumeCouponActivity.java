/*
 * A title-only screen: no layout is set, so only the title bar shows.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;

/**
 * 团队消费，标题为 extra_coupon_name
 */
public class ConsumeCouponActivity extends BaseTitleActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        // String.valueOf turns a missing extra into the title "null".
        title.setMiddleTextTop(String.valueOf(getIntent().getCharSequenceExtra("extra_coupon_name")));
    }
}
