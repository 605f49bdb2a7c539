/*
 * Starts an activity from the given activity with the given intent.
 */
package com.raltedex.library.utils;

import android.app.Activity;
import android.content.Intent;

public class SDActivityUtil {

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
