/*
 * Row view that inflates a two-TextView layout into itself and fills the left and right text from
 * the crvLeftText and crvRightText XML attributes. The size and colour setters return the view so
 * calls can be chained. Colours are passed as resource ids and resolved through SDResourcesUtil.
 */
package com.raltedex.o2o.appview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.library.utils.SDResourcesUtil;
import com.raltedex.o2o.R;

/**
 * 一行：左边文字，右边文字（crvLeftText/crvRightText）
 */
public class CommonRowView extends LinearLayout {
    private TextView tv_left;
    private TextView tv_right;

    public CommonRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated views become children of this row, so
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.view_common_row, this, true);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        // Only the attributes set in XML are read. A missing one gives null text, which leaves
        // that TextView empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonRowView);
        tv_left.setText(a.getString(R.styleable.CommonRowView_crvLeftText));
        tv_right.setText(a.getString(R.styleable.CommonRowView_crvRightText));
        // The TypedArray is recycled once both strings have been read.
        a.recycle();
    }

    /**
     * sp goes to setTextSize(float), whose default unit is scaled pixels.
     */
    public CommonRowView setTv_leftTxtSize(int sp) {
        tv_left.setTextSize(sp);
        return this;
    }

    /**
     * colorRes is a resource id, not a colour value; it is resolved before being applied.
     */
    public CommonRowView setTv_leftTxtColor(int colorRes) {
        tv_left.setTextColor(SDResourcesUtil.getColor(colorRes));
        return this;
    }

    public CommonRowView setTv_rightTxtSize(int sp) {
        tv_right.setTextSize(sp);
        return this;
    }

    public CommonRowView setTv_rightTxtColor(int colorRes) {
        tv_right.setTextColor(SDResourcesUtil.getColor(colorRes));
        return this;
    }
}
