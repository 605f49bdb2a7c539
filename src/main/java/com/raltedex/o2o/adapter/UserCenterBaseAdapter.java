/*
 * Base adapter for user center grid cells, each showing a name, an icon and a count. Subclasses
 * supply the cell layout. When login_status is 0, a tap opens the login screen. Otherwise the tap
 * opens the cell's url in a web view with no title bar, or shows a toast when the url is empty.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.AppWebViewActivity;
import com.raltedex.o2o.activity.LoginActivity;
import com.raltedex.o2o.model.UserCenterActModel;
import com.raltedex.o2o.utils.GlideUtil;

import java.util.List;

/**
 * 个人中心的格子：名称、图标、数量；未登录点击去登录，已登录打开url
 */
public abstract class UserCenterBaseAdapter<T extends UserCenterActModel.MobileuccenterBean.OrderManagerBean.MenuBean> extends SDSimpleAdapter<T> {
    /**
     * Defaults to 0, which the click handler treats as logged out until setLogin_status is called.
     */
    private int login_status;

    public UserCenterBaseAdapter(List<T> listModel, Activity activity) {
        super(listModel, activity);
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, T model) {
        // Captured as final so the click listener opens the url of the cell it was bound with.
        final String url = model.getUrl();
        SDViewBinder.setTextView((TextView) get(R.id.tv_name, convertView), model.getName());
        GlideUtil.load(model.getIcon()).into((ImageView) get(R.id.iv_icon, convertView));
        SDViewBinder.setTextOrHide((TextView) get(R.id.tv_count, convertView), model.getCount());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at tap time, so a later setLogin_status takes effect on the
                // next tap without rebinding.
                if (login_status == 0) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getActivity(), AppWebViewActivity.class);
                    // These extras ask the web view screen to hide its title and load the given
                    // url.
                    intent.putExtra("extra_is_show_title", false);
                    intent.putExtra("extra_url", url);
                    getActivity().startActivity(intent);
                } else {
                    SDToast.showToast("url为空");
                }
            }
        });
    }
}
