/*
 * Adapter for the date column of a booking time picker. Each row shows the day and weekday, with a
 * highlight background while the date's selected flag is set. The highlight is read from the model
 * on each bind, so moving it means changing the flags and refreshing the list.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.o2o.R;
import com.raltedex.o2o.model.D2DServiceDetailModel;

import java.util.List;

/**
 * 预约时间：日期列表
 */
public class OrderServiceTimeLeftAdapter extends SDSimpleAdapter<D2DServiceDetailModel.TimeChooseBean> {

    public OrderServiceTimeLeftAdapter(List<D2DServiceDetailModel.TimeChooseBean> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_order_service_time;
    }

    /**
     * The root of item_order_service_time must be a TextView, because convertView is cast to one
     * directly.
     */
    @Override
    public void bindData(int position, View convertView, ViewGroup parent, D2DServiceDetailModel.TimeChooseBean model) {
        ((TextView) convertView).setText(model.getDay() + " " + model.getWeekday());
        // Unselected rows get a transparent background explicitly, so a recycled row does not keep
        // an old highlight.
        convertView.setBackgroundResource(model.isSelected() ? R.color.service_time_selected : android.R.color.transparent);
    }
}
