/*
 * Shows a short toast through the xUtils application context, so no Activity is needed.
 */
package com.raltedex.library.utils;

import android.widget.Toast;

import org.xutils.x;

public class SDToast {

    public static void showToast(String text) {
        Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
    }
}
