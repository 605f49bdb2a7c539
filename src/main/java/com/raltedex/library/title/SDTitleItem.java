package com.raltedex.library.title;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One item of the title bar: an image left of a text, each shown once set.
 */
public class SDTitleItem extends LinearLayout {

    private ImageView mIvLeft;
    private TextView mTvTop;

    public SDTitleItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        mIvLeft = new ImageView(context);
        // Hidden at first, so an item with nothing set takes up only its padding.
        mIvLeft.setVisibility(View.GONE);
        addView(mIvLeft, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvTop = new TextView(context);
        mTvTop.setTextColor(Color.BLACK);
        mTvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTop.setSingleLine(true);
        mTvTop.setVisibility(View.GONE);
        addView(mTvTop, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setImageLeft(int resId) {
        mIvLeft.setImageResource(resId);
        // Resource id 0 hides the image.
        mIvLeft.setVisibility(resId != 0 ? View.VISIBLE : View.GONE);
    }

    public void setTextTop(String text) {
        mTvTop.setText(text);
        // Null or empty text hides the text view.
        mTvTop.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
