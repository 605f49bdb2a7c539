/*
 * List adapter that adds nothing to SDAdapter beyond its constructor.
 */
package com.raltedex.library.adapter;

import android.app.Activity;

import java.util.List;

public abstract class SDSimpleAdapter<T> extends SDAdapter<T> {

    public SDSimpleAdapter(List<T> listModel, Activity activity) {
        super(listModel, activity);
    }
}
