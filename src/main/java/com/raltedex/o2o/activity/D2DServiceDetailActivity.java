/*
 * Shows a door-to-door service's name and price and lets the user pick a service time. The data is
 * fetched using the service id and store id from the intent. Once the detail arrives, bindData
 * wires the time row to open a bottom dialog built from the detail's time choices.
 * onEventMainThread writes the text of an ECommonEvent into the time view.
 */
package com.raltedex.o2o.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.utils.SDNumberUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.o2o.R;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.dialog.OrderServiceTimeDialog;
import com.raltedex.o2o.event.common_event.ECommonEvent;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.D2DServiceDetailModel;

/**
 * 上门服务详情：名称、价格、预约时间
 */
public class D2DServiceDetailActivity extends BaseTitleActivity {
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_LOCATION_ID = "extra_location_id";

    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_time;
    private OrderServiceTimeDialog timeDialog;

    /**
     * The parameters come as id, store id, then the activity. The activity is last here, unlike in
     * CouponDetailsActivity.start.
     */
    public static void start(String id, String location_id, Activity activity) {
        Intent intent = new Intent(activity, D2DServiceDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_LOCATION_ID, location_id);
        activity.startActivity(intent);
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.act_d2d_service_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setMiddleTextTop("服务详情");
        tv_name = findViewById(R.id.tv_name);
        tv_price = findViewById(R.id.tv_price);
        tv_time = findViewById(R.id.tv_time);
        requestData();
    }

    private void requestData() {
        // Both ids are read straight from the intent, and no progress dialog is shown for this
        // request.
        CommonInterface.requestServiceDetail(getIntent().getStringExtra(EXTRA_ID), getIntent().getStringExtra(EXTRA_LOCATION_ID),
                new AppRequestCallback<D2DServiceDetailModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        // A not-ok response binds nothing, so the time row then has no click
                        // listener from this class.
                        if (actModel.isOk()) {
                            bindData(actModel);
                        }
                    }
                });
    }

    private void bindData(final D2DServiceDetailModel model) {
        SDViewBinder.setTextView(tv_name, model.getName());
        // The hint string goes in front of the formatted price, for example the hint followed by
        // "¥99.00". An empty price leaves only the hint.
        SDViewBinder.setTextView(tv_price, getString(R.string.sell_price_hint) + SDNumberUtil.getFormatedPrice(model.getCurrent_price()));
        findViewById(R.id.ll_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap, using that model's time choices, and
                // then reused. Later taps show the same dialog.
                if (timeDialog == null) {
                    timeDialog = new OrderServiceTimeDialog(D2DServiceDetailActivity.this, model.getTime_choose());
                }
                timeDialog.showBottom();
            }
        });
    }

    /**
     * Receives an ECommonEvent; its text replaces the time view's text.
     */
    public void onEventMainThread(ECommonEvent event) {
        SDViewBinder.setTextView(tv_time, event.getText());
    }
}
