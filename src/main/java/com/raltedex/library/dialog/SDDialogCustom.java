/*
 * Dialog base class without a title, on a white window background. Its constructor calls the init
 * hook last, so subclasses can build their content there. It keeps a reference to the current
 * content view and passes dismiss events to an optional listener. The show methods set the window
 * gravity, plus an optional slide animation for the bottom position, before showing.
 */
package com.raltedex.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog base: the constructor calls init(); content is set with setContentView.
 */
public class SDDialogCustom extends Dialog {

    private View mContentView;
    private boolean mDismissAfterClick = true;
    protected SDDialogCustomListener mListener;

    public SDDialogCustom(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        // The title feature must be requested before any content is set, so this comes before
        // init, which may call setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Each dismiss, however it happens, is passed to the listener if one is set.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onDismiss(SDDialogCustom.this);
                }
            }
        });
        // init runs inside this constructor, before a subclass's field initializers and
        // constructor body, so any subclass field it sets must not have an initializer.
        init();
    }

    protected void init() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent means the layout's root layout_ params are not applied.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Every setContentView overload records the view so getContentView returns whichever was
        // set last.
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    public void setContentView(int layoutResID, ViewGroup.LayoutParams params) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null), params);
    }

    public View getContentView() {
        return mContentView;
    }

    public void setmListener(SDDialogCustomListener listener) {
        mListener = listener;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        mDismissAfterClick = dismissAfterClick;
    }

    /**
     * For subclasses' button clicks: dismisses when dismissAfterClick is on.
     */
    protected void dismissAfterClick() {
        if (mDismissAfterClick) {
            dismiss();
        }
    }

    public void setFullScreen() {
        // Clearing the decor padding and using match_parent width lets the content reach both
        // screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setGrativity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void showCenter() {
        setGrativity(Gravity.CENTER);
        show();
    }

    public void showTop() {
        setGrativity(Gravity.TOP);
        show();
    }

    public void showBottom() {
        showBottom(false);
    }

    /**
     * anim: slide in from the bottom edge.
     */
    public void showBottom(boolean anim) {
        // Animation 0 clears any slide set by an earlier showBottom(true).
        getWindow().setWindowAnimations(anim ? android.R.style.Animation_InputMethod : 0);
        setGrativity(Gravity.BOTTOM);
        show();
    }

    public interface SDDialogCustomListener {
        void onDismiss(SDDialogCustom dialog);

        void onClickConfirm(View v, SDDialogCustom dialog);

        void onClickCancel(View v, SDDialogCustom dialog);
    }
}
