/*
 * Shows recommended goods in a two-column grid on the cart screen. The adapter starts with no data
 * and is filled when the recommend request succeeds. A progress dialog stays up while the request
 * runs.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.o2o.R;
import com.raltedex.o2o.adapter.CartRecommendGoodsAdapter;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.CartRecommendListActModel;

/**
 * 购物车：推荐商品
 */
public class ShopCartActivity extends BaseTitleActivity {

    private CartRecommendGoodsAdapter adapter;

    @Override
    protected int onCreateContentView() {
        return R.layout.act_shop_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title.setMiddleTextTop("购物车");
        SDGridLinearLayout grid_recommend = findViewById(R.id.grid_recommend);
        // The adapter starts with a null list and gets data only from a successful reply.
        adapter = new CartRecommendGoodsAdapter(null, this);
        // Two items per row.
        grid_recommend.setColNumber(2);
        grid_recommend.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        // The dialog is dismissed in this request's onFinish.
        showProgressDialog("");
        CommonInterface.requestCartRecommend(new AppRequestCallback<CartRecommendListActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    // A failed reply leaves the grid as it was, which is empty on first load.
                    adapter.updateData(actModel.getRef_list());
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                dismissProgressDialog();
            }
        });
    }
}
