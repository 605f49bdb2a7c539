/*
 * Shows a login form above a horizontal strip of images fetched from the server. init wires the
 * views and creates the adapter before it starts the image request, so the adapter exists by the
 * time any reply reaches it. Tapping the login button checks both fields locally, shows a progress
 * dialog and sends the login request. On a successful reply it stores the returned session id and
 * closes the screen.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.utils.SDToast;
import com.raltedex.o2o.R;
import com.raltedex.o2o.adapter.LoginInfoAdapter;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.BaseActModel;
import com.raltedex.o2o.model.LoginInfoModel;
import com.raltedex.o2o.work.AppRuntimeWorker;

/**
 * 登录
 */
public class LoginActivity extends BaseTitleActivity {
    private EditText et_mobile;
    private EditText et_pwd;
    /**
     * Created in init and written only from the login-info reply.
     */
    private LoginInfoAdapter adapter;

    @Override
    protected int onCreateContentView() {
        return R.layout.act_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setMiddleTextTop("登录");
        et_mobile = findViewById(R.id.et_mobile);
        et_pwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLogin();
            }
        });
        RecyclerView rv_login_info = findViewById(R.id.rv_login_info);
        // Horizontal and not reversed, so the images scroll sideways in the order the server sends
        // them.
        rv_login_info.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new LoginInfoAdapter(this);
        rv_login_info.setAdapter(adapter);
        requestLoginInfo();
    }

    /**
     * 注册送试用的图片
     */
    private void requestLoginInfo() {
        CommonInterface.requestLoginInfo(new AppRequestCallback<LoginInfoModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Both checks are needed. A failed reply or a missing register_trial block leaves
                // the strip untouched instead of dereferencing null.
                if (actModel.isOk() && actModel.getRegister_trial() != null) {
                    adapter.updateData(actModel.getRegister_trial().getImg());
                }
            }
        });
    }

    private void clickLogin() {
        String mobile = et_mobile.getText().toString();
        String pwd = et_pwd.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so input made only of spaces
        // passes this check and is sent.
        if (TextUtils.isEmpty(mobile)) {
            SDToast.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            SDToast.showToast("请输入密码");
            return;
        }
        // The matching dismiss is in onFinish, not in onSuccess, so the dialog closes after a
        // failed login as well.
        showProgressDialog("");
        CommonInterface.requestLogin(mobile, pwd, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // The server's info text is shown whether the login worked or not, so a failure
                // reason reaches the user too.
                SDToast.showToast(actModel.getInfo());
                if (actModel.isOk()) {
                    // The session id is saved before finish. On failure the screen stays open with
                    // the typed values kept.
                    AppRuntimeWorker.saveSessId(actModel.getSess_id());
                    finish();
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                dismissProgressDialog();
            }
        });
    }
}
