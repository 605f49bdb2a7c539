/*
 * A LinearLayout with no behaviour of its own beyond the XML-inflation constructor.
 */
package com.raltedex.o2o.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 商家详情里的优惠券栏
 */
public class StoreCouponView extends LinearLayout {

    public StoreCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
