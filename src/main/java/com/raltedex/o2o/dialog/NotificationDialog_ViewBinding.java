/*
 * Connects NotificationDialog's done button and web view to the views found under a source view,
 * and clears them again on unbind. A click on the button is routed through a debouncing listener
 * to the dialog's onViewClicked. Each binding instance can be unbound once; a second call throws.
 */
package com.raltedex.o2o.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.library.webview.CustomWebView;
import com.raltedex.o2o.R;

public class NotificationDialog_ViewBinding implements Unbinder {
    private NotificationDialog target;

    private View viewBtnDone;

    @UiThread
    public NotificationDialog_ViewBinding(NotificationDialog target) {
        // Looks up views in the window's decor view, so the dialog's content must already be set;
        // otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationDialog_ViewBinding(final NotificationDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, using the quoted description, if the button id is absent
        // from the source tree.
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        // Kept so that unbind can detach the click listener from the same view.
        viewBtnDone = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The lookup checks the found view's type and fails if it is not a CustomWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationDialog target = this.target;
        // Nulling target below is what makes a second unbind reach this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDone = null;
        target.webView = null;

        // Detaching the listener stops the button from holding the dialog through the anonymous
        // listener, which captures target.
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
    }
}
