/*
 * Full-screen checkout dialog for a scanned order. setData stores the order id, clears the old
 * result and loads the order number and total from the server. The pay button then tries to pay
 * that stored order and either closes the dialog or shows that payment is not complete.
 */
package com.raltedex.o2o.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.utils.SDNumberUtil;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.o2o.R;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.PayOrderActModel;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import stubs.pay.PayStandIn;

/**
 * 扫码结算：显示订单，点击支付
 */
public class PayDialog extends SDDialogCustom implements View.OnClickListener {

    @ViewInject(R.id.tv_order_sn)
    private TextView tv_order_sn;
    @ViewInject(R.id.tv_total_price)
    private TextView tv_total_price;
    @ViewInject(R.id.tv_pay_result)
    private TextView tv_pay_result;
    @ViewInject(R.id.btn_pay)
    private Button btn_pay;

    private String order_id;

    public PayDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_pay);
        x.view().inject(this, getContentView());
        setFullScreen();
        btn_pay.setOnClickListener(this);
    }

    /**
     * setData must run before the button is pressed, since onClick pays the stored order_id.
     */
    public void setData(String order_id) {
        this.order_id = order_id;
        // Clearing the result text keeps an earlier message from showing for a new order.
        SDViewBinder.setTextView(tv_pay_result, "");
        CommonInterface.requestOrderDetail(order_id, new AppRequestCallback<PayOrderActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    SDViewBinder.setTextView(tv_order_sn, "订单号：" + actModel.getOrder_sn());
                    // The total is formatted by SDNumberUtil before the label text is added in
                    // front.
                    SDViewBinder.setTextView(tv_total_price, "应付：" + SDNumberUtil.getFormatedPrice(actModel.getTotal_price()));
                } else {
                    // On a failed response the server's info text appears as a toast, and both
                    // labels keep their earlier text.
                    SDToast.showToast(actModel.getInfo());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The pay call runs on the click thread, and its boolean decides the outcome. On success
        // the result is set just before the dialog closes; otherwise the dialog stays open for
        // another try.
        if (PayStandIn.pay(order_id)) {
            SDViewBinder.setTextView(tv_pay_result, "支付成功");
            dismiss();
        } else {
            SDViewBinder.setTextView(tv_pay_result, "支付未完成");
        }
    }
}
