package com.raltedex.library.utils;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SDViewBinder {

    public static void setTextView(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    /**
     * Empty text hides the view; otherwise shows it with the text.
     */
    public static void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            SDViewUtil.hide(textView);
        } else {
            SDViewUtil.show(textView);
            textView.setText(text);
        }
    }

    /**
     * hideIfEmpty: a resId of 0 hides the view.
     */
    public static void setImageViewResource(ImageView imageView, int resId, boolean hideIfEmpty) {
        if (resId == 0 && hideIfEmpty) {
            SDViewUtil.hide(imageView);
        } else {
            SDViewUtil.show(imageView);
            imageView.setImageResource(resId);
        }
    }
}
