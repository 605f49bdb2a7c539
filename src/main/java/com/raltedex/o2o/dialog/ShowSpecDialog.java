/*
 * Quantity picker for a deal, used to add to the cart or to buy straight away. The constructor
 * fills the name and price from the deal model, choosing the price by style, labels the confirm
 * button and starts the quantity at 1. Minus and plus change the quantity, never below 1. In
 * add-cart mode, confirm posts the deal id and quantity and, on success, broadcasts the new cart
 * count and closes; the other styles open the cart screen and close.
 */
package com.raltedex.o2o.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.ShopCartActivity;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.event.EDealCartCount;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.child_deal.AddCartActModel;
import com.raltedex.o2o.model.child_deal.DealDetailActModel;
import com.sunday.eventbus.SDEventManager;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择数量：加入购物车或立即购买
 */
public class ShowSpecDialog extends SDDialogCustom {

    /**
     * The style decides both the price shown and what confirm does. Only DEAL_ADD_CART sends a
     * request.
     */
    public enum DialogStyle {
        DEAL_PT, DEAL_ADD_CART, DEAL_BUY_NOW, DEAL_PT_BUY_NOW
    }

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_minus)
    private TextView tv_minus;
    @ViewInject(R.id.tv_number)
    private TextView tv_number;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;

    private Activity activity;
    private DealDetailActModel model;
    private DialogStyle style;
    private int number;

    public ShowSpecDialog(Activity activity, DealDetailActModel model, DialogStyle style) {
        super(activity);
        this.activity = activity;
        this.model = model;
        this.style = style;
        SDViewBinder.setTextView(tv_name, model.getName());
        String price = model.getCurrent_price();
        // DEAL_PT shows getPt_money and DEAL_PT_BUY_NOW shows getEnd_price. DEAL_ADD_CART and
        // DEAL_BUY_NOW keep the current price.
        if (style == DialogStyle.DEAL_PT) {
            price = model.getPt_money();
        } else if (style == DialogStyle.DEAL_PT_BUY_NOW) {
            price = model.getEnd_price();
        }
        SDViewBinder.setTextView(tv_price, "¥" + price);
        // Only add-cart mode gets the add-to-cart label; the other three styles read as buy now.
        SDViewBinder.setTextView(btn_confirm, style == DialogStyle.DEAL_ADD_CART ? "加入购物车" : "立即购买");
        // The quantity starts at 1 for every style, and the shown number is set at the same time.
        setNumber(1);
    }

    @Override
    protected void init() {
        super.init();
        setDismissAfterClick(false);
        setContentView(R.layout.dialog_show_spec);
        setFullScreen();
        x.view().inject(this, getContentView());
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_minus:
                        // The floor is 1, so a minus tap at 1 is ignored and a tap at 3 gives 2.
                        if (number > 1) {
                            setNumber(number - 1);
                        }
                        break;
                    case R.id.tv_add:
                        // Each tap adds one; the count is checked only against the floor of 1.
                        setNumber(number + 1);
                        break;
                    case R.id.btn_confirm:
                        clickConfirm();
                        break;
                }
            }
        };
        tv_minus.setOnClickListener(listener);
        tv_add.setOnClickListener(listener);
        btn_confirm.setOnClickListener(listener);
    }

    /**
     * Keeps the field and the displayed number in step; every change to the quantity goes through
     * here.
     */
    private void setNumber(int number) {
        this.number = number;
        SDViewBinder.setTextView(tv_number, String.valueOf(number));
    }

    private void clickConfirm() {
        // In add-cart mode the dialog stays open if the server rejects the add.
        if (style == DialogStyle.DEAL_ADD_CART) {
            CommonInterface.requestAddCart(model.getId(), number, new AppRequestCallback<AddCartActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                    if (actModel.isOk()) {
                        // The cart total from the response is posted on the event bus as
                        // EDealCartCount, so subscribers receive the new count.
                        SDEventManager.post(new EDealCartCount(actModel.getCart_num()));
                        dismiss();
                    }
                }
            });
        } else {
            // The other styles open the cart screen at once, without a request and without passing
            // the chosen number.
            activity.startActivity(new Intent(activity, ShopCartActivity.class));
            dismiss();
        }
    }
}
