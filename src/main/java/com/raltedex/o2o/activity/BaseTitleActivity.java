/*
 * Puts an SDTitleSimple bar above every subclass layout: a vertical LinearLayout root holds the
 * title first, then the subclass content. Tapping the left arrow finishes the activity. The middle
 * and right taps and refresh do nothing unless a subclass overrides them.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.raltedex.library.title.SDTitleItem;
import com.raltedex.library.title.SDTitleSimple;
import com.raltedex.o2o.R;
import com.raltedex.o2o.dialog.MoreTitleDialog;

public class BaseTitleActivity extends BaseActivity implements MoreTitleDialog.IMoreTitleRefreshListener, SDTitleSimple.SDTitleSimpleListener {
    protected SDTitleSimple title;
    // [title, content]: the real content view
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the title exists before init runs, whether or not a subclass calls super.init
        ll_root = new LinearLayout(this);
        ll_root.setOrientation(LinearLayout.VERTICAL);
        title = new SDTitleSimple(this);
        ll_root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        title.setLeftImageLeft(R.drawable.ic_arrow_left_grey);
        title.setmListener(this);
        // BaseActivity.onCreate calls setContentView, which goes to the override below; that works
        // because ll_root is already built at this point.
        super.onCreate(savedInstanceState);
        // No parent means the subclass set no layout, so the root holding only the title becomes
        // the content.
        if (ll_root.getParent() == null) {
            super.setContentView(ll_root);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating into ll_root places the layout under the title. A further call appends another
        // layout below the first.
        getLayoutInflater().inflate(layoutResID, ll_root, true);
        super.setContentView(ll_root);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onCLickLeft_SDTitleSimple(SDTitleItem v) {
        finish();
    }

    @Override
    public void onCLickMiddle_SDTitleSimple(SDTitleItem v) {
    }

    @Override
    public void onCLickRight_SDTitleSimple(SDTitleItem v, int index) {
    }
}
