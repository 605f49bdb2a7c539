/*
 * Base FrameLayout for composite views. A subclass inflates its layout into itself with
 * setContentView, looks up children with find, toggles its visibility, and reaches its hosting
 * Activity through getActivity.
 */
package com.raltedex.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the app's composite views. Subclass constructors call init() themselves.
 */
public class SDAppView extends FrameLayout {

    public SDAppView(Context context) {
        super(context);
    }

    public SDAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void init() {
    }

    public void setContentView(int layoutId) {
        // Clearing first means a second call replaces the old layout instead of stacking both.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V find(int id) {
        // Because the cast is unchecked, a type mismatch surfaces as a ClassCastException at the
        // caller's assignment.
        return (V) findViewById(id);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public Activity getActivity() {
        Context context = getContext();
        // Walks down the ContextWrapper chain, for example through a themed wrapper, until it
        // reaches the Activity. If the chain ends at a context that is not an Activity, the cast
        // below throws ClassCastException.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * Subclasses release what they hold (timers, listeners) here.
     */
    public void onDestroy() {
    }
}
