/*
 * Button that centers its left drawable and its text together by shifting the canvas before the
 * normal draw.
 */
package com.raltedex.o2o.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 左侧图片和文字一起居中的按钮(gravity 需为 left|center_vertical)
 */
public class DrawableCenterButton extends Button {

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Width of the icon, the gap and the text together. For example, width 300, icon 24,
            // padding 8 and text 100 give a body of 132 and a shift of (300-132)/2 = 84 px. With
            // no left drawable the button draws unshifted.
            float bodyWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding()
                    + getPaint().measureText(getText().toString());
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
