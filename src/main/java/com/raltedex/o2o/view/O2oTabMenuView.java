/*
 * Vertical, centered tab item built in code: an ImageView above a 12sp TextView, both filled from
 * the layout's android:src and android:text. getIv_tab_image exposes the icon so callers can
 * change it later.
 */
package com.raltedex.o2o.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部菜单项：图标 + 文字，取 xml 里的 android:src 和 android:text
 */
public class O2oTabMenuView extends LinearLayout {

    private ImageView iv_tab_image;
    private TextView tv_tab_name;

    public O2oTabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iv_tab_image = new ImageView(context);
        tv_tab_name = new TextView(context);
        tv_tab_name.setTextSize(12);
        addView(iv_tab_image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tv_tab_name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Indices 0 and 1 follow this array's order, src then text. An attribute missing from the
        // xml gives a null drawable or null text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        iv_tab_image.setImageDrawable(a.getDrawable(0));
        tv_tab_name.setText(a.getText(1));
        // The TypedArray is recycled only after both values have been read.
        a.recycle();
    }

    public ImageView getIv_tab_image() {
        return iv_tab_image;
    }
}
