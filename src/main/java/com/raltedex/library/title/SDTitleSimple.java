/*
 * Horizontal title bar at least 48 dp tall. A left SDTitleItem sits at its natural width, a middle
 * frame takes all the remaining width with an SDTitleItem centred in it, and a right area holds
 * one custom view. Clicks on the left and middle items go to the listener, which receives the item
 * that was clicked. setCustomViewMiddle and setCustomViewRight replace whatever their area holds.
 */
package com.raltedex.library.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Title bar: left item, middle item (or a custom middle view), right area.
 */
public class SDTitleSimple extends LinearLayout {

    private SDTitleItem mItemLeft;
    private SDTitleItem mItemMiddle;
    private FrameLayout mFlMiddle;
    private LinearLayout mLlRight;
    private SDTitleSimpleListener mListener;

    public SDTitleSimple(Context context) {
        super(context);
        init();
    }

    public SDTitleSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // A background set through XML attributes is kept; white is used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        mItemLeft = new SDTitleItem(getContext());
        addView(mItemLeft, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFlMiddle = new FrameLayout(getContext());
        // Width 0 with weight 1 gives the middle area everything the left item and the right area
        // leave over, so the middle text stays centred between them.
        addView(mFlMiddle, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mItemMiddle = new SDTitleItem(getContext());
        mFlMiddle.addView(mItemMiddle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mLlRight = new LinearLayout(getContext());
        mLlRight.setGravity(Gravity.CENTER_VERTICAL);
        addView(mLlRight, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mItemLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The item is passed along, not the bar, so the listener gets the SDTitleItem
                    // that was clicked.
                    mListener.onCLickLeft_SDTitleSimple(mItemLeft);
                }
            }
        });
        mItemMiddle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCLickMiddle_SDTitleSimple(mItemMiddle);
                }
            }
        });
    }

    public void setmListener(SDTitleSimpleListener listener) {
        mListener = listener;
    }

    public void setLeftImageLeft(int resId) {
        mItemLeft.setImageLeft(resId);
    }

    public void setMiddleTextTop(String text) {
        mItemMiddle.setTextTop(text);
    }

    public void setCustomViewMiddle(View view) {
        // This also removes the default middle item, so setMiddleTextTop no longer changes what is
        // shown.
        mFlMiddle.removeAllViews();
        mFlMiddle.addView(view);
    }

    public void setCustomViewRight(View view) {
        // The right area holds one view at a time; each call replaces the last.
        mLlRight.removeAllViews();
        mLlRight.addView(view);
    }

    public interface SDTitleSimpleListener {
        void onCLickLeft_SDTitleSimple(SDTitleItem v);

        void onCLickMiddle_SDTitleSimple(SDTitleItem v);

        void onCLickRight_SDTitleSimple(SDTitleItem v, int index);
    }
}
