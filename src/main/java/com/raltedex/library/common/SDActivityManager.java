/*
 * Lazily created singleton that keeps the activities that have been created but not yet destroyed.
 * SDBaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
package com.raltedex.library.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SDActivityManager {

    private static SDActivityManager sInstance;

    private final List<Activity> mActivities = new ArrayList<Activity>();

    public static synchronized SDActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new SDActivityManager();
        }
        return sInstance;
    }

    public void onCreate(Activity activity) {
        // The contains check keeps an activity from being listed twice if onCreate is reported
        // again.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void onDestroy(Activity activity) {
        mActivities.remove(activity);
    }
}
