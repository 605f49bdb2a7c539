/*
 * Connects OrderServiceTimeDialog's two ListViews and done button to the views found under a
 * source view, and clears those fields again on unbind. Only the button gets a click listener, a
 * debouncing one that calls the dialog's onViewClicked. The single-argument constructor looks up
 * views in the dialog window, so the content view must already be set. Each instance can be
 * unbound once.
 */
package com.raltedex.o2o.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.o2o.R;

public class OrderServiceTimeDialog_ViewBinding implements Unbinder {
    private OrderServiceTimeDialog target;

    private View viewBtnDone;

    @UiThread
    public OrderServiceTimeDialog_ViewBinding(OrderServiceTimeDialog target) {
        // Looks up views in the decor view, so the dialog's content must be set first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderServiceTimeDialog_ViewBinding(final OrderServiceTimeDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, quoting its field description, if the id is missing or the view is
        // not a ListView.
        target.left_list = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'left_list'", ListView.class);
        target.right_list = Utils.findRequiredViewAsType(source, R.id.right_list, "field 'right_list'", ListView.class);
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done' and method 'onViewClicked'");
        target.btn_done = Utils.castView(view, R.id.btn_done, "field 'btn_done'", Button.class);
        // Kept so that unbind can remove the listener from this exact view.
        viewBtnDone = view;
        // Repeated taps within the debounce window reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderServiceTimeDialog target = this.target;
        // Nulling target just below turns any second unbind into this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_list = null;
        target.right_list = null;
        target.btn_done = null;

        // Removing the listener releases the dialog reference captured by the anonymous listener.
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
    }
}
