/*
 * Binding for the collect-check dialog. It finds the two TextViews in the dialog's view tree,
 * assigns them to the dialog's fields and sends clicks on both to its onViewClicked. unbind()
 * reverses all of this and may run only once.
 */
package com.raltedex.o2o.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.o2o.R;

public class CheckCollectDialog_ViewBinding implements Unbinder {
    private CheckCollectDialog target;

    private View viewTvUnCollect;
    private View viewTvKeepCollect;

    @UiThread
    public CheckCollectDialog_ViewBinding(CheckCollectDialog target) {
        // With no source view given, the search starts from the window's decor view, so the
        // dialog's content must already be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCollectDialog_ViewBinding(final CheckCollectDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent, instead of
        // returning null.
        view = Utils.findRequiredView(source, R.id.tv_un_collect, "field 'tvUnCollect' and method 'onViewClicked'");
        target.tvUnCollect = Utils.castView(view, R.id.tv_un_collect, "field 'tvUnCollect'", TextView.class);
        viewTvUnCollect = view;
        // The debouncing listener filters rapid repeat clicks. It passes the clicked view to
        // onViewClicked, so one handler serves both views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_keep_collect, "field 'tvKeepCollect' and method 'onViewClicked'");
        target.tvKeepCollect = Utils.castView(view, R.id.tv_keep_collect, "field 'tvKeepCollect'", TextView.class);
        viewTvKeepCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCollectDialog target = this.target;
        // target is cleared first, so a second unbind throws instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnCollect = null;
        target.tvKeepCollect = null;

        // Removing the listeners drops the anonymous click classes, which hold a reference to the
        // dialog.
        viewTvUnCollect.setOnClickListener(null);
        viewTvUnCollect = null;
        viewTvKeepCollect.setOnClickListener(null);
        viewTvKeepCollect = null;
    }
}
