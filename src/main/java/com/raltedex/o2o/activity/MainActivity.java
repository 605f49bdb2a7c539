/*
 * Hosts two tabs, home services and user center, which take turns in one content frame. init makes
 * this activity the click listener of both tab labels, starts the init request, and then calls
 * onClick with the service tab so the screen opens on it. A successful init reply is stored
 * through InitActModelDao. When that reply carries notice HTML, the notice is shown in a bottom
 * dialog.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.o2o.R;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.dao.InitActModelDao;
import com.raltedex.o2o.dialog.NotificationDialog;
import com.raltedex.o2o.fragment.D2DServiceFragment;
import com.raltedex.o2o.fragment.UserCenterFragment;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.Init_indexActModel;

/**
 * 主页：到家服务、我的 两个tab
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_tab_service;
    private TextView tv_tab_user_center;

    @Override
    protected int onCreateContentView() {
        return R.layout.act_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_tab_service = findViewById(R.id.tv_tab_service);
        tv_tab_user_center = findViewById(R.id.tv_tab_user_center);
        tv_tab_service.setOnClickListener(this);
        tv_tab_user_center.setOnClickListener(this);
        // The request runs asynchronously, so the first tab is shown before its reply arrives.
        requestInit();
        // Calling onClick directly reuses the normal tab-switch path for the first tab.
        onClick(tv_tab_service);
    }

    private void requestInit() {
        CommonInterface.requestInit(new AppRequestCallback<Init_indexActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    InitActModelDao.insertOrUpdate(actModel);
                    // The dialog opens only when the stored reply has non-empty notice HTML.
                    if (!TextUtils.isEmpty(actModel.getNotice_html())) {
                        NotificationDialog dialog = new NotificationDialog(MainActivity.this);
                        dialog.setHtml(actModel.getNotice_html());
                        dialog.showBottom();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Exactly one label is marked selected when one of the two tabs is passed in.
        tv_tab_service.setSelected(v == tv_tab_service);
        tv_tab_user_center.setSelected(v == tv_tab_user_center);
        // Only tv_tab_service gets D2DServiceFragment; any other view gets a UserCenterFragment. A
        // new fragment instance is created on every tap.
        getSDFragmentManager().replace(R.id.fl_content,
                v == tv_tab_service ? new D2DServiceFragment() : new UserCenterFragment());
        // The tab leaves now, so a home answer that is already queued sees it gone.
        getSupportFragmentManager().executePendingTransactions();
    }
}
