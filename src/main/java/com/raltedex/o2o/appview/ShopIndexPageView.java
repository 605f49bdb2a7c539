/*
 * Home-page grid of category icons, four per row. Setting a list shows the view and binds the
 * items through GroupPurIndexAdapter, while a null or empty list hides the whole view instead.
 */
package com.raltedex.o2o.appview;

import android.content.Context;

import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.view.SDAppView;
import com.raltedex.o2o.R;
import com.raltedex.o2o.adapter.GroupPurIndexAdapter;
import com.raltedex.o2o.model.GroupPurIndexIndexsListModel;
import com.raltedex.o2o.model.ShopIndexIndexsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类图标格子
 */
public class ShopIndexPageView extends SDAppView {
    private SDGridLinearLayout grid_index;

    public ShopIndexPageView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.view_shop_index_page);
        grid_index = find(R.id.grid_index);
        // Four columns are fixed here, before any adapter is set.
        grid_index.setColNumber(4);
    }

    public void setmIndexModel(List<ShopIndexIndexsListModel> listModel) {
        if (listModel == null || listModel.isEmpty()) {
            hide();
            return;
        }
        show();
        // The list is copied into a new ArrayList typed for GroupPurIndexAdapter. This compiles
        // only because ArrayList's copy constructor accepts a collection of a subtype, so each
        // ShopIndexIndexsListModel is used as a GroupPurIndexIndexsListModel.
        grid_index.setAdapter(new GroupPurIndexAdapter(new ArrayList<GroupPurIndexIndexsListModel>(listModel), getActivity()));
    }
}
