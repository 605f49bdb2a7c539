package com.raltedex.library.view.select;

import android.view.View;

import com.raltedex.library.common.SDSelectManager;

/**
 * SDSelectManager over views: a tap on a view selects it, and each view's selected state follows.
 */
public class SDSelectViewManager<T extends View> extends SDSelectManager<T> {

    @Override
    protected void onInitItem(final int index, T item) {
        item.setSelected(false);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(index, true);
            }
        });
    }

    @Override
    protected void onSelectedStateChanged(int index, T item, boolean selected) {
        item.setSelected(selected);
    }
}
