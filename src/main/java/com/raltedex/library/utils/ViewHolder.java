/*
 * Meant for use from an adapter's getView. The first get for an id calls findViewById; later calls
 * for the same id on the same convertView return the cached child.
 */
package com.raltedex.library.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches the views found in an item view in its tag.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(int id, View convertView) {
        // If the tag already holds any other kind of object, this cast throws ClassCastException.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
