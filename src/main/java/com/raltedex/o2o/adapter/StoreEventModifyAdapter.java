/*
 * Adapter for an event registration form, where each row shows a field's name and value. It
 * tracks, by row position, whether a field has input, and by field id, which value was picked.
 * Putting into resultMap also marks the matching rows in isInput as true, which keeps the two maps
 * in step.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.o2o.R;
import com.raltedex.o2o.model.StoreEventRegistrationModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动报名项：position -> 是否已选，field id -> 所选值
 */
public class StoreEventModifyAdapter extends SDSimpleAdapter<StoreEventRegistrationModel.FieldModel> {
    /**
     * Every position of the initial list starts as false. Only resultMap.put sets an entry to
     * true.
     */
    public SparseArray<Boolean> isInput = new SparseArray<>();
    /**
     * put is overridden so that recording a value also updates isInput.
     */
    public Map<String, String> resultMap = new HashMap<String, String>() {
        @Override
        public String put(String key, String value) {
            // a picked value marks its row as input
            for (int i = 0; i < getData().size(); i++) {
                // Every row is scanned on each put, so all rows sharing the key's id are marked,
                // not just the first.
                if (getData().get(i).getId().equals(key)) {
                    isInput.put(i, true);
                }
            }
            return super.put(key, value);
        }
    };

    public StoreEventModifyAdapter(List<StoreEventRegistrationModel.FieldModel> listModel, Activity activity) {
        super(listModel, activity);
        // Positions 0 to size-1 of the list passed in start as false.
        for (int i = 0; i < listModel.size(); i++) {
            isInput.put(i, false);
        }
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_store_event_modify;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, StoreEventRegistrationModel.FieldModel model) {
        SDViewBinder.setTextView((TextView) get(R.id.tv_name, convertView), model.getName());
        // The shown value comes from the model's own value, not from resultMap.
        SDViewBinder.setTextView((TextView) get(R.id.tv_count, convertView), model.getValue());
    }
}
