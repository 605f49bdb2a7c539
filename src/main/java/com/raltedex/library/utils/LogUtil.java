/*
 * Sends info-level log messages under one fixed tag; a null message is logged as "null".
 */
package com.raltedex.library.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
