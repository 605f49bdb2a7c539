/*
 * Adapter for the time-slot column of the same picker. It uses the date column's row layout and
 * its selection highlight, and shows each slot as a begin-to-end range.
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
 * 预约时间：所选日期的时间段
 */
public class OrderServiceTimeRightAdapter extends SDSimpleAdapter<D2DServiceDetailModel.TimeChooseBean.ListBean> {
    private int dateType;

    public OrderServiceTimeRightAdapter(List<D2DServiceDetailModel.TimeChooseBean.ListBean> listModel, Activity activity) {
        super(listModel, activity);
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_order_service_time;
    }

    /**
     * The row layout's root must be a TextView. A slot with begin "09:00" and end "10:00" shows as
     * "09:00 - 10:00".
     */
    @Override
    public void bindData(int position, View convertView, ViewGroup parent, D2DServiceDetailModel.TimeChooseBean.ListBean model) {
        ((TextView) convertView).setText(model.getBegin_time() + " - " + model.getEnd_time());
        // Setting transparent explicitly clears the highlight from recycled rows.
        convertView.setBackgroundResource(model.isSelected() ? R.color.service_time_selected : android.R.color.transparent);
    }
}
