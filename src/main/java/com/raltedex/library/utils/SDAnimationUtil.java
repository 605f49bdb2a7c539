/*
 * Builds an animator for a view's vertical translation but does not start it; the caller calls
 * start().
 */
package com.raltedex.library.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class SDAnimationUtil {

    public static ObjectAnimator translationY(View view, float... values) {
        return ObjectAnimator.ofFloat(view, "translationY", values);
    }
}
