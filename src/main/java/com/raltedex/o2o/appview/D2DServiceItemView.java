/*
 * Displays one door-to-door service entry. init inflates the layout, caches the child views and
 * makes the icon a square three tenths of the screen wide. setData then fills the image, title,
 * price, location and membership info from a ListBeanX. Every constructor calls init, so setData
 * can be used right after construction.
 */
package com.raltedex.o2o.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.library.utils.SDNumberUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.library.view.SDAppView;
import com.raltedex.o2o.R;
import com.raltedex.o2o.model.D2DServiceModel;
import com.raltedex.o2o.update.Goods;
import com.raltedex.o2o.utils.GlideUtil;

/**
 * D2D服务Item
 * 上门服务主题Item布局
 */
public class D2DServiceItemView extends SDAppView {

    private ImageView iv_icon;
    private LinearLayout ll_service_info;
    private TextView tv_title;
    private TextView tv_price;
    private TextView tv_name;
    private ImageView iv_name_icon;
    private ImageView iv_membership_icon;
    private TextView tv_membership_price;
    private TextView tv_supplier_name;

    public D2DServiceItemView(Context context) {
        super(context);
        init();
    }

    public D2DServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public D2DServiceItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setData(D2DServiceModel.ServiceListBean.ListBeanX model) {
        // A null model leaves all views as they were.
        if (model != null) {

            GlideUtil.load(model.getImg()).into(iv_icon);
            SDViewBinder.setTextOrHide(tv_title, model.getVs_name());

            // The try/catch means a failure while formatting the price only skips the price; the
            // location, supplier and membership views are still bound.
            try {
                String currentPrice = SDNumberUtil.getFormatedPrice(model.getCurrent_price());
                // The sell-price hint is added only to a non-empty formatted price, so an empty
                // price reaches setTextOrHide with no hint text.
                if(!TextUtils.isEmpty(currentPrice)) {
                    currentPrice = tv_price.getResources().getString(R.string.sell_price_hint) + currentPrice;
                }
                SDViewBinder.setTextOrHide(tv_price, currentPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }


            String location_name = model.getLocation_name();
            // INVISIBLE keeps the icon's space in the row. It is used when there is no location,
            // or when the service name equals this fixed text.
            if (TextUtils.isEmpty(location_name) || "敬请期待".equals(model.getVs_name())) {
                iv_name_icon.setVisibility(View.INVISIBLE);
            } else {
                SDViewUtil.show(iv_name_icon);
            }

            // The location text is bound whether or not the icon is shown.
            SDViewBinder.setTextOrHide(tv_name, location_name);

            SDViewBinder.setTextOrHide(tv_supplier_name, model.getSupplier_name());
            Goods.showOrHideMemberShipPrice(model.getMembership_user_discount(), model.getMembership_current_price(), tv_membership_price);
            Goods.showOrHideMemberShipIcon(model.getOnly_membership_user_buy(), model.getMerbership_icon(), iv_membership_icon);
        }
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.view_d2d_service_item);

        iv_icon = find(R.id.iv_icon);
        ll_service_info = find(R.id.ll_service_info);
        tv_title = find(R.id.tv_title);
        tv_price = find(R.id.tv_price);
        tv_name = find(R.id.tv_name);
        iv_name_icon = find(R.id.iv_name_icon);
        iv_membership_icon = find(R.id.iv_membership_icon);
        tv_membership_price = find(R.id.tv_membership_price);
        tv_supplier_name = find(R.id.tv_supplier_name);

        // For example, a 1080 px wide screen gives a 324 × 324 px icon.
        SDViewUtil.setViewWidth(iv_icon, SDViewUtil.getScreenWidth() * 3 / 10);
        SDViewUtil.setViewHeight(iv_icon, SDViewUtil.getScreenWidth() * 3 / 10);
        GlideUtil.load(null).into(iv_icon);
    }
}
