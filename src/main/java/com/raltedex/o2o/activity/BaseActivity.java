/*
 * Fixes one setup order for subclasses: onCreate sets the layout from onCreateContentView and then
 * calls init. A single ProgressDialog is created lazily and reused by every showProgressDialog
 * call.
 */
package com.raltedex.o2o.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.raltedex.library.activity.SDBaseActivity;

public class BaseActivity extends SDBaseActivity {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = onCreateContentView();
        // 0 means "no layout", so init runs with no content view set.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        init(savedInstanceState);
    }

    protected int onCreateContentView() {
        return 0;
    }

    protected void init(Bundle savedInstanceState) {
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing if the dialog was never shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
