/*
 * Confirm dialog built in code: a content text above a row holding a cancel button and a confirm
 * button of equal width. init runs from the SDDialogCustom constructor and builds the views before
 * this class's constructor body runs. Clicks go to the listener from SDDialogCustom, and the
 * dialog is then dismissed if dismissAfterClick is on.
 */
package com.raltedex.library.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Content text above cancel and confirm buttons; an empty cancel text hides cancel.
 */
public class SDDialogConfirm extends SDDialogCustom implements View.OnClickListener {

    /**
     * These fields have no initializers, so the values set in init, which runs inside the super
     * constructor, are not overwritten afterwards.
     */
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    public SDDialogConfirm(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        super.init();
        float density = getContext().getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        mTvContent = new TextView(getContext());
        mTvContent.setTextColor(Color.DKGRAY);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Padding is 16 dp at the sides and 24 dp above and below. At density 2, pad is 32 px and
        // the vertical padding is 48 px.
        mTvContent.setPadding(pad, pad * 3 / 2, pad, pad * 3 / 2);
        root.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Cancel is added first, so it sits on the left and confirm on the right.
        mTvCancel = createButton(buttons, "取消", Color.GRAY, pad);
        mTvConfirm = createButton(buttons, "确定", Color.rgb(0xE6, 0x3C, 0x3C), pad);

        // The content is 300 dp wide. At density 2 that is 600 px.
        setContentView(root, new ViewGroup.LayoutParams((int) (300 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView createButton(LinearLayout parent, String text, int color, int pad) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        // Buttons get 12 dp of padding above and below, from pad * 3 / 4.
        tv.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
        tv.setOnClickListener(this);
        // Width 0 with weight 1 splits the row equally between whichever buttons are visible.
        parent.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setTextGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }

    public void setTextContent(String text) {
        mTvContent.setText(text);
    }

    public void setTextConfirm(String text) {
        setButtonText(mTvConfirm, text);
    }

    public void setTextCancel(String text) {
        setButtonText(mTvCancel, text);
    }

    private void setButtonText(TextView tv, String text) {
        tv.setText(text);
        // Empty or null text hides the button, and the remaining button then takes the full row.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Any click that does not come from the confirm button is reported as cancel.
            if (v == mTvConfirm) {
                mListener.onClickConfirm(v, this);
            } else {
                mListener.onClickCancel(v, this);
            }
        }
        // Runs whether or not a listener is set.
        dismissAfterClick();
    }
}
