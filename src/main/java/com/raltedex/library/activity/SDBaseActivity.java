/*
 * Base activity that adds itself to the shared SDActivityManager list and registers with
 * SDEventManager when created, then undoes both in reverse order when destroyed. It also gives
 * subclasses one SDFragmentManager wrapper around its support fragment manager.
 */
package com.raltedex.library.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.raltedex.library.common.SDActivityManager;
import com.raltedex.library.common.SDFragmentManager;
import com.sunday.eventbus.SDEventManager;

public class SDBaseActivity extends FragmentActivity {

    private SDFragmentManager mSDFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDActivityManager.getInstance().onCreate(this);
        SDEventManager.register(this);
    }

    public SDFragmentManager getSDFragmentManager() {
        // Built on first use and reused afterwards, so every caller shares the same wrapper.
        if (mSDFragmentManager == null) {
            mSDFragmentManager = new SDFragmentManager(getSupportFragmentManager());
        }
        return mSDFragmentManager;
    }

    @Override
    protected void onDestroy() {
        SDEventManager.unregister(this);
        SDActivityManager.getInstance().onDestroy(this);
        super.onDestroy();
    }
}
