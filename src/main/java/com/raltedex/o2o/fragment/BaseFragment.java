/*
 * Base for the app's fragments. It registers with the event bus in onCreate and unregisters in
 * onDestroy. It inflates the layout id a subclass returns from onCreateContentView, then calls
 * init once the view exists. Progress dialogs are passed to the hosting activity, which must be a
 * BaseActivity.
 */
package com.raltedex.o2o.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.o2o.activity.BaseActivity;
import com.sunday.eventbus.SDEventManager;

public class BaseFragment extends Fragment implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDEventManager.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The default id 0 names no layout, so every subclass that shows a view
        // must override onCreateContentView.
        return inflater.inflate(onCreateContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView has returned, so getView() and any views injected there are
        // usable inside it.
        init();
    }

    protected int onCreateContentView() {
        return 0;
    }

    protected void init() {
    }

    @Override
    public void onClick(View v) {
    }

    public BaseActivity getBaseActivity() {
        // Casts the host activity: any other activity type throws ClassCastException, and before
        // attach the result is null.
        return (BaseActivity) getActivity();
    }

    public void showProgressDialog(String msg) {
        getBaseActivity().showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed fragment stops receiving
        // events.
        SDEventManager.unregister(this);
    }
}
