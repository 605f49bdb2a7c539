/*
 * Adapter for the user-centre distribution menu. It hands the list and activity to
 * UserCenterBaseAdapter and gives every item the grid cell layout.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.o2o.R;
import com.raltedex.o2o.model.UserCenterActModel;

import java.util.List;

/**
 * 个人中心：分销
 */
public class UserCenterFxAdapter extends UserCenterBaseAdapter<UserCenterActModel.MobileuccenterBean.FxNavBean.MenuBeanX> {
    public UserCenterFxAdapter(List<UserCenterActModel.MobileuccenterBean.FxNavBean.MenuBeanX> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        // Every position uses the grid cell, the same layout as the my-order menu.
        return R.layout.item_user_center_grid;
    }
}
