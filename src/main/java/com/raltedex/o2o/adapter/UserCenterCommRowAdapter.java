/*
 * Adapter for the user-centre service and management rows. It passes the list and activity to
 * UserCenterBaseAdapter and only picks the layout, which is the same row layout for every
 * position.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.o2o.R;
import com.raltedex.o2o.model.UserCenterActModel;

import java.util.List;

/**
 * 个人中心：服务、管理的行
 */
public class UserCenterCommRowAdapter extends UserCenterBaseAdapter<UserCenterActModel.MobileuccenterBean.ServiceBean.ListBeanX> {
    /**
     * The list and activity go straight to the base class. This class overrides no binding of its
     * own.
     */
    public UserCenterCommRowAdapter(List<UserCenterActModel.MobileuccenterBean.ServiceBean.ListBeanX> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        // Position and views are ignored, so every item gets item_user_center_row.
        return R.layout.item_user_center_row;
    }
}
