/*
 * Scanner overlay drawn from the view size alone: a centered square frame, a mask around it, a
 * thin border with thick corner marks and, while no result is shown, a scan line that moves down
 * and loops. CaptureActivityHandler calls setResultShown, which swaps the mask color and stops the
 * animation.
 */
package com.raltedex.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.library.qrcode.zxing.R;

/**
 * Mask around a square frame, frame corners, and the scan line moving down while decoding.
 */
public class ViewfinderView extends View {

    /**
     * Delay between animation frames; at 5 px per frame the line moves about 250 px per second.
     */
    private static final long ANIMATION_DELAY = 20L;
    private static final int CORNER = 40;
    private static final int CORNER_WIDTH = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Rect frame = new Rect();
    private final Drawable scanLine;
    private final int maskColor;
    private final int resultColor;
    private final int frameColor;
    private final int laserColor;
    private int lineTop;
    private boolean resultShown;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanLine = getResources().getDrawable(R.drawable.qrcode_scan_line);
        maskColor = getResources().getColor(R.color.viewfinder_mask);
        resultColor = getResources().getColor(R.color.result_view);
        frameColor = getResources().getColor(R.color.viewfinder_frame);
        laserColor = getResources().getColor(R.color.viewfinder_laser);
    }

    /**
     * true after a result: darker mask, no scan line.
     */
    public void setResultShown(boolean resultShown) {
        this.resultShown = resultShown;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The side is five eighths of the shorter dimension. For example, 1080x1920 gives a side
        // of 675 and, after integer division, a frame of (202, 622, 877, 1297).
        int side = Math.min(width, height) * 5 / 8;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setColor(resultShown ? resultColor : maskColor);
        // Four rectangles cover everything outside the frame: full-width bands above and below it,
        // and strips to its left and right.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(frameColor);
        // A two-pixel border along each edge of the frame.
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + 2, paint);
        canvas.drawRect(frame.left, frame.bottom - 2, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + 2, frame.bottom, paint);
        canvas.drawRect(frame.right - 2, frame.top, frame.right, frame.bottom, paint);

        paint.setColor(laserColor);
        // Each corner gets two bars, CORNER long and CORNER_WIDTH thick, which together form an L.
        canvas.drawRect(frame.left, frame.top, frame.left + CORNER, frame.top + CORNER_WIDTH, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + CORNER_WIDTH, frame.top + CORNER, paint);
        canvas.drawRect(frame.right - CORNER, frame.top, frame.right, frame.top + CORNER_WIDTH, paint);
        canvas.drawRect(frame.right - CORNER_WIDTH, frame.top, frame.right, frame.top + CORNER, paint);
        canvas.drawRect(frame.left, frame.bottom - CORNER_WIDTH, frame.left + CORNER, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - CORNER, frame.left + CORNER_WIDTH, frame.bottom, paint);
        canvas.drawRect(frame.right - CORNER, frame.bottom - CORNER_WIDTH, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - CORNER_WIDTH, frame.bottom - CORNER, frame.right, frame.bottom, paint);

        // Returning before postInvalidateDelayed ends the animation; setResultShown(false)
        // invalidates the view to restart it.
        if (resultShown) {
            return;
        }
        // lineTop starts at 0, above the frame, so the first draw and every pass that reaches the
        // bottom put the line back at the frame top.
        if (lineTop < frame.top || lineTop >= frame.bottom - scanLine.getIntrinsicHeight()) {
            lineTop = frame.top;
        }
        scanLine.setBounds(frame.left, lineTop, frame.right, lineTop + scanLine.getIntrinsicHeight());
        scanLine.draw(canvas);
        lineTop += 5;
        // After the delay, only the frame area is redrawn, which keeps the loop going.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
