/*
 * Wraps a support FragmentManager so that a fragment can be swapped into a container in one call.
 */
package com.raltedex.library.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SDFragmentManager {

    private final FragmentManager mFragmentManager;

    public SDFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void replace(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets this run after the activity has saved its state, but that
        // change may be lost if the state is later restored.
        mFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
