/*
 * Builds a vertical tab: a centered title TextView above a full-width underline ImageView. It also
 * restyles registered views whenever the tab's selected state changes. A caller passes mTvTitle or
 * mIvUnderline to getViewConfig and sets normal and selected values on the returned ViewConfig.
 * Each setter applies its value at once, and setSelected reapplies every config. All configs read
 * the tab's own isSelected(), so they share one state.
 */
package com.raltedex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A tab: title text above an underline. Each child's look for the normal and selected states
 * comes from getViewConfig(child).
 */
public class SDTabUnderline extends LinearLayout {

    /**
     * Public so callers can register it with getViewConfig. Text color and size only affect
     * TextView targets such as this one.
     */
    public TextView mTvTitle;
    public ImageView mIvUnderline;

    /**
     * Holds one config per view so later setSelected calls can reapply it. View does not override
     * equals, so each view instance maps to its own entry.
     */
    private final Map<View, ViewConfig> mConfigs = new HashMap<View, ViewConfig>();

    public SDTabUnderline(Context context) {
        super(context);
        init();
    }

    public SDTabUnderline(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The density is cast to int, so at density 1.5 dp is 1, and at density 3 it is 3. The
        // underline is then 2 px or 6 px tall.
        int dp = (int) getResources().getDisplayMetrics().density;
        mTvTitle = new TextView(getContext());
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(4 * dp, 8 * dp, 4 * dp, 6 * dp);
        addView(mTvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mIvUnderline = new ImageView(getContext());
        // MATCH_PARENT width makes the underline span the tab's full width.
        addView(mIvUnderline, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2 * dp));
    }

    public void setTextTitle(String title) {
        mTvTitle.setText(title);
    }

    public ViewConfig getViewConfig(View view) {
        ViewConfig config = mConfigs.get(view);
        // The config is created lazily and stored, so repeated calls for the same view return the
        // same config and values set across calls add up.
        if (config == null) {
            config = new ViewConfig(view);
            mConfigs.put(view, config);
        }
        return config;
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super first means the configs read the new state from isSelected().
        super.setSelected(selected);
        for (ViewConfig config : mConfigs.values()) {
            config.apply();
        }
    }

    public class ViewConfig {
        private final View mView;
        private Integer mBackgroundColorNormal;
        /**
         * This is an int, unlike the Integer fields: 0 means "not set" instead of null. The value
         * is a color resource id that is resolved on every apply.
         */
        private int mBackgroundColorSelectedResId;
        private Integer mTextColorNormal;
        private Integer mTextColorSelected;
        private Integer mTextSizeNormal;
        private Integer mTextSizeSelected;

        ViewConfig(View view) {
            mView = view;
        }

        public ViewConfig setBackgroundColorNormal(int color) {
            mBackgroundColorNormal = color;
            // Each setter applies right away and returns this. Calls can be chained, and the view
            // updates without waiting for setSelected.
            return apply();
        }

        public ViewConfig setBackgroundColorSelectedResId(int resId) {
            mBackgroundColorSelectedResId = resId;
            return apply();
        }

        public ViewConfig setTextColorNormal(int color) {
            mTextColorNormal = color;
            return apply();
        }

        public ViewConfig setTextColorSelected(int color) {
            mTextColorSelected = color;
            return apply();
        }

        public ViewConfig setTextSizeNormal(int px) {
            mTextSizeNormal = px;
            return apply();
        }

        public ViewConfig setTextSizeSelected(int px) {
            mTextSizeSelected = px;
            return apply();
        }

        ViewConfig apply() {
            boolean selected = isSelected();
            // If a state has no value, the view keeps the last color it was given. For example, if
            // only the selected background is set, the view keeps that color after deselection.
            if (selected && mBackgroundColorSelectedResId != 0) {
                mView.setBackgroundColor(getResources().getColor(mBackgroundColorSelectedResId));
            } else if (!selected && mBackgroundColorNormal != null) {
                mView.setBackgroundColor(mBackgroundColorNormal);
            }
            // Text color and size apply only to TextView targets. For the underline ImageView only
            // the background changes.
            if (mView instanceof TextView) {
                TextView tv = (TextView) mView;
                Integer color = selected ? mTextColorSelected : mTextColorNormal;
                if (color != null) {
                    tv.setTextColor(color);
                }
                Integer size = selected ? mTextSizeSelected : mTextSizeNormal;
                if (size != null) {
                    // Sizes are raw pixels: 42 stays 42 px whatever the screen density.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
            return this;
        }
    }
}
