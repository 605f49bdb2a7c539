/*
 * Progress bar drawn as a gray full-width line, with a main-color line over it sized to the
 * percentage.
 */
package com.raltedex.o2o.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.library.utils.SDResourcesUtil;
import com.raltedex.o2o.R;

/**
 * 进度条：灰色底线上画出百分比长度的主色线
 */
public class ProgressLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(int progress) {
        // The value is stored unclamped, and invalidate triggers onDraw to repaint.
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        // The stroke is as thick as the view and centered vertically, so each line fills the full
        // height.
        mPaint.setStrokeWidth(getHeight());
        mPaint.setColor(SDResourcesUtil.getColor(R.color.gray_light_x));
        canvas.drawLine(0, y, getWidth(), y, mPaint);
        mPaint.setColor(SDResourcesUtil.getColor(R.color.main_color));
        // For example, progress 40 on a 500 px view ends the colored line at 500*40/100 = 200 px;
        // dividing by 100f keeps the division in float.
        canvas.drawLine(0, y, getWidth() * mProgress / 100f, y, mPaint);
    }
}
