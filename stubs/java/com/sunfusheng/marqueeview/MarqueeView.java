// Stand-in for the MarqueeView library (com.sunfusheng.marqueeview): a plain TextView usable from XML.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
