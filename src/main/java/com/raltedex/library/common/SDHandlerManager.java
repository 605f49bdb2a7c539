/*
 * Gives out one Handler bound to the main looper, created when first needed.
 */
package com.raltedex.library.common;

import android.os.Handler;
import android.os.Looper;

public class SDHandlerManager {

    private static Handler sMainHandler;

    public static synchronized Handler getMainHandler() {
        // The looper check replaces the cached handler if it was bound to a different looper.
        if (sMainHandler == null || sMainHandler.getLooper() != Looper.getMainLooper()) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
