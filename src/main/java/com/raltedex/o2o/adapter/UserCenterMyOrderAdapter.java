/*
 * Adapter for the user-centre "my orders" menu. It hands the list and activity to
 * UserCenterBaseAdapter and uses the grid cell layout for each item.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.o2o.R;
import com.raltedex.o2o.model.UserCenterActModel;

import java.util.List;

/**
 * 个人中心：我的订单
 */
public class UserCenterMyOrderAdapter extends UserCenterBaseAdapter<UserCenterActModel.MobileuccenterBean.OrderManagerBean.MenuBean> {
    public UserCenterMyOrderAdapter(List<UserCenterActModel.MobileuccenterBean.OrderManagerBean.MenuBean> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        // Position and views are ignored, so each item gets item_user_center_grid.
        return R.layout.item_user_center_grid;
    }
}
