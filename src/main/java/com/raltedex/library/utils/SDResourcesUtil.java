/*
 * Looks up colors and pixel sizes from the resources of the Application that xUtils' x.app()
 * returns, so callers need no Context of their own.
 */
package com.raltedex.library.utils;

import android.content.res.Resources;

import org.xutils.x;

public class SDResourcesUtil {

    private static Resources getResources() {
        return x.app().getResources();
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }
}
