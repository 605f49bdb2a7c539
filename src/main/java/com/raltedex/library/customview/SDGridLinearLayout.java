/*
 * Vertical layout that arranges the adapter's views in rows of mColNumber, rebuilding every child
 * whenever the adapter reports a change, the adapter is replaced or the column count changes. Each
 * row splits its width evenly among mColNumber slots. A short last row therefore leaves its empty
 * slots blank instead of stretching its items.
 */
package com.raltedex.library.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Rows of mColNumber adapter views; rebuilt when the adapter's data changes.
 */
public class SDGridLinearLayout extends LinearLayout {

    private int mColNumber = 1;
    private BaseAdapter mAdapter;

    /**
     * Both a change and an invalidation rebuild all rows from scratch.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildViews();
        }

        @Override
        public void onInvalidated() {
            buildViews();
        }
    };

    public SDGridLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SDGridLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setColNumber(int colNumber) {
        // Zero, negative or unchanged counts are ignored, so the divisor in buildViews is never 0.
        if (colNumber > 0 && colNumber != mColNumber) {
            mColNumber = colNumber;
            buildViews();
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        // The old adapter is detached first so its later changes no longer rebuild this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        buildViews();
    }

    private void buildViews() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A new row starts at each multiple of mColNumber. With 5 items and 3 columns, rows
            // start at i = 0 and 3, so the second row holds 2 items and leaves one third of its
            // width empty.
            if (i % mColNumber == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(mColNumber);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // convertView is always null, so each rebuild asks the adapter for fresh views.
            View item = mAdapter.getView(i, null, row);
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Width 0 with weight 1 against the row's weight sum gives each item 1/mColNumber of
            // the width. The item's own height is kept, or wrap_content if it has none.
            row.addView(item, new LayoutParams(0, height, 1));
        }
    }
}
