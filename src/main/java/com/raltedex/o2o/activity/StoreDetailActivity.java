/*
 * Shows one store's goods and services under two tabs that share one screen area. The store id
 * arrives through start as an Intent extra. init builds a two-column goods grid and a
 * single-column service list, selects the goods tab, and fires both requests at once. Each request
 * fills only its own adapter when it succeeds, so the replies may arrive in either order.
 * Switching tabs only swaps text colours and visibility, so both lists keep their data.
 */
package com.raltedex.o2o.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.utils.SDResourcesUtil;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.adapter.StoreDetailTabGoodsAdapter;
import com.raltedex.o2o.adapter.StoreDetailTabServiceAdapter;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.ServiceListStoreModel;
import com.raltedex.o2o.model.StoreGoodsActModel;

/**
 * 门店详情：商品 / 服务 两个标签
 */
public class StoreDetailActivity extends BaseTitleActivity {

    public static final String EXTRA_LOCATION_ID = "extra_location_id";

    private TextView tv_tab_goods;
    private TextView tv_tab_service;
    private RecyclerView rv_goods;
    private RecyclerView rv_service;
    private StoreDetailTabGoodsAdapter goodsAdapter;
    private StoreDetailTabServiceAdapter serviceAdapter;
    /**
     * Set in init before either request method runs, and read by both, so it must be assigned
     * first.
     */
    private String location_id;

    /**
     * Puts the store id into the Intent under EXTRA_LOCATION_ID, where init reads it back.
     */
    public static void start(String location_id, Activity activity) {
        Intent intent = new Intent(activity, StoreDetailActivity.class);
        intent.putExtra(EXTRA_LOCATION_ID, location_id);
        activity.startActivity(intent);
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.act_store_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title.setMiddleTextTop("门店详情");
        location_id = getIntent().getStringExtra(EXTRA_LOCATION_ID);
        tv_tab_goods = findViewById(R.id.tv_tab_goods);
        tv_tab_service = findViewById(R.id.tv_tab_service);
        rv_goods = findViewById(R.id.rv_goods);
        rv_service = findViewById(R.id.rv_service);
        goodsAdapter = new StoreDetailTabGoodsAdapter(this);
        rv_goods.setLayoutManager(new GridLayoutManager(this, 2));
        rv_goods.setAdapter(goodsAdapter);
        serviceAdapter = new StoreDetailTabServiceAdapter(this);
        rv_service.setLayoutManager(new LinearLayoutManager(this));
        rv_service.setAdapter(serviceAdapter);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods label selects goods. Any other view bound to this listener selects
                // services.
                selectTab(v == tv_tab_goods);
            }
        };
        tv_tab_goods.setOnClickListener(listener);
        tv_tab_service.setOnClickListener(listener);
        // Sets the visible tab and colours before any data arrives.
        selectTab(true);
        requestGoods();
        requestServices();
    }

    private void selectTab(boolean goods) {
        // The selected tab's label gets main_color and the other gets text_content.
        tv_tab_goods.setTextColor(SDResourcesUtil.getColor(goods ? R.color.main_color : R.color.text_content));
        tv_tab_service.setTextColor(SDResourcesUtil.getColor(goods ? R.color.text_content : R.color.main_color));
        // Exactly one of the two lists is visible after each call.
        if (goods) {
            SDViewUtil.show(rv_goods);
            SDViewUtil.hide(rv_service);
        } else {
            SDViewUtil.hide(rv_goods);
            SDViewUtil.show(rv_service);
        }
    }

    private void requestGoods() {
        CommonInterface.requestStoreGoods(location_id, new AppRequestCallback<StoreGoodsActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    goodsAdapter.updateData(actModel.getItem());
                }
            }
        });
    }

    private void requestServices() {
        CommonInterface.requestStoreServices(location_id, new AppRequestCallback<ServiceListStoreModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    serviceAdapter.updateData(actModel.getService_info());
                }
            }
        });
    }
}
