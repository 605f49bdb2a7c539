/*
 * Lists the services of one category. The server groups them by store, and this screen flattens
 * them into a single list. The category id comes from the starting Intent. Each successful reply
 * builds a new adapter, and tapping an item opens the detail screen for that service at its store.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.raltedex.library.adapter.SDAdapter;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.o2o.R;
import com.raltedex.o2o.adapter.ServiceListItemAdapter;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.ServiceListActModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 上门服务分类列表，按门店排列
 */
public class ServiceListActivity extends BaseTitleActivity {
    /**
     * Key of the int extra that holds the category id.
     */
    public static final String EXTRA_CATE_ID = "extra_cate_id";

    private ListView lv_content;

    @Override
    protected int onCreateContentView() {
        return R.layout.act_service_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setMiddleTextTop("服务列表");
        lv_content = findViewById(R.id.lv_content);
        // If the extra is missing, the id is 0, and 0 is sent as is.
        requestData(getIntent().getIntExtra(EXTRA_CATE_ID, 0));
    }

    private void requestData(int cate_id) {
        CommonInterface.requestServiceList(cate_id, new AppRequestCallback<ServiceListActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    // Flattens the stores in order. For example, two stores with 3 and 2 services
                    // give 5 rows: the first store's 3, then the second's 2.
                    List<ServiceListActModel.LocationListBean.ListBean> list = new ArrayList<>();
                    for (ServiceListActModel.LocationListBean location : actModel.getLocation_list()) {
                        list.addAll(location.getList());
                    }
                    // A new adapter is built for each successful reply and replaces the one on the
                    // list.
                    ServiceListItemAdapter adapter = new ServiceListItemAdapter(list, ServiceListActivity.this);
                    adapter.setItemClickListener(new SDAdapter.ItemClickListener<ServiceListActModel.LocationListBean.ListBean>() {
                        @Override
                        public void onClick(int position, ServiceListActModel.LocationListBean.ListBean item, View view) {
                            // Both the service id and its store's location id are passed on.
                            D2DServiceDetailActivity.start(item.getId(), item.getLocation_id(), ServiceListActivity.this);
                        }
                    });
                    lv_content.setAdapter(adapter);
                }
            }
        });
    }
}
