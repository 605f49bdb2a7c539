/*
 * Tracks which item, if any, is selected. setSelected moves or clears the selection and reports
 * each change through the protected hook and then the listener, in that order. Selecting the item
 * that is already selected does not change state; it reports only to the reselect listener. -1
 * means no item is selected.
 */
package com.raltedex.library.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Single selection over a list of items.
 */
public class SDSelectManager<T> {

    private List<T> mItems = new ArrayList<T>();
    private int mSelectedIndex = -1;
    private SDSelectManagerListener<T> mListener;
    private ReSelectListener<T> mReSelectListener;

    /**
     * Replacing the items clears the selection without any onNormal callback and calls onInitItem
     * once for each new item, in index order.
     */
    public void setItems(List<T> items) {
        mItems = items;
        mSelectedIndex = -1;
        for (int i = 0; i < mItems.size(); i++) {
            onInitItem(i, mItems.get(i));
        }
    }

    public List<T> getItems() {
        return mItems;
    }

    public void setListener(SDSelectManagerListener<T> listener) {
        mListener = listener;
    }

    public void setReSelectListener(ReSelectListener<T> reSelectListener) {
        mReSelectListener = reSelectListener;
    }

    public void setSelected(int index, boolean selected) {
        // Out-of-range indexes, including any index on an empty list, are ignored without a
        // callback.
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        T item = mItems.get(index);
        if (selected) {
            if (index == mSelectedIndex) {
                if (mReSelectListener != null) {
                    mReSelectListener.onSelected(index, item);
                }
                return;
            }
            // The old item is reported as normal before the new one is reported as selected. For
            // example, with index 1 selected, setSelected(3, true) gives onNormal(1) and then
            // onSelected(3).
            int old = mSelectedIndex;
            mSelectedIndex = index;
            if (old >= 0) {
                notifyNormal(old, mItems.get(old));
            }
            onSelectedStateChanged(index, item, true);
            if (mListener != null) {
                mListener.onSelected(index, item);
            }
        } else if (index == mSelectedIndex) {
            mSelectedIndex = -1;
            notifyNormal(index, item);
        }
    }

    private void notifyNormal(int index, T item) {
        onSelectedStateChanged(index, item, false);
        if (mListener != null) {
            mListener.onNormal(index, item);
        }
    }

    protected void onInitItem(int index, T item) {
    }

    protected void onSelectedStateChanged(int index, T item, boolean selected) {
    }

    public interface SDSelectManagerListener<T> {
        void onNormal(int index, T item);

        void onSelected(int index, T item);
    }

    public interface ReSelectListener<T> {
        void onSelected(int index, T item);
    }
}
