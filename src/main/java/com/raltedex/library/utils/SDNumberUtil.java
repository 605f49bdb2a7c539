/*
 * Formats prices and rounds numbers with BigDecimal half-up rounding, and builds text-size spans
 * that work across API levels. getFormatedPrice(String) makes the price text. The span overload
 * wraps that text and resizes only the digits, leaving the currency sign at index 0 as it is.
 */
package com.raltedex.library.utils;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;

public class SDNumberUtil {

    /**
     * "12.5" -> "¥12.50"; "" for an empty price.
     */
    public static String getFormatedPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        // A non-numeric price makes the BigDecimal constructor throw NumberFormatException.
        // Half-up rounding to two places turns "12.345" into "¥12.35".
        return "¥" + new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Same text, the number after "¥" in the given size.
     */
    public static CharSequence getFormatedPrice(AbsoluteSizeSpan span, String price) {
        SpannableString text = new SpannableString(getFormatedPrice(price));
        // An empty price gives empty text, so no span is set. Otherwise the span covers index 1 to
        // the end.
        if (text.length() > 1) {
            text.setSpan(span, 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * size in px from Lollipop on, sizeDip in dip before it.
     */
    public static AbsoluteSizeSpan compatAbsoluteSizeSpan(int size, int sizeDip) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new AbsoluteSizeSpan(size);
        }
        return new AbsoluteSizeSpan(sizeDip, true);
    }

    public static double roundHalfUp(double value, int scale) {
        // new BigDecimal(double) keeps the double's exact binary value. 1.25 is exact in binary,
        // so at scale 1 it gives 1.3.
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
