/*
 * Binds ServiceInfoBean services for a store detail page into RecyclerView rows that use the same
 * item_tuan_list layout as the location service list. Each bind hides the grab and new badges,
 * then fills the image, title, sale count, supplier, membership price and icon, current price and
 * original price. Visibility is set on both branches so that a recycled row does not keep stale
 * content. A tap opens D2DServiceDetailActivity with the service id and its location ids.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.library.adapter.SDSimpleRecyclerAdapter;
import com.raltedex.library.adapter.viewholder.SDRecyclerViewHolder;
import com.raltedex.library.utils.SDNumberUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.D2DServiceDetailActivity;
import com.raltedex.o2o.model.ServiceListStoreModel;
import com.raltedex.o2o.update.Goods;
import com.raltedex.o2o.utils.GlideUtil;

/**
 * 二点到家的商家信息详情页，体验馆
 */
public class StoreDetailTabServiceAdapter extends SDSimpleRecyclerAdapter<ServiceListStoreModel.ServiceInfoBean> {
    /**
     * Holds the activity given to the constructor, which bindData uses to look up the title colour
     * resource.
     */
    Context mContext;

    public StoreDetailTabServiceAdapter(Activity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        // ServiceListItemAdapter uses the same row layout, so the view IDs read below must exist
        // in it.
        return R.layout.item_tuan_list;
    }

    @Override
    public void bindData(SDRecyclerViewHolder holder, int position, final ServiceListStoreModel.ServiceInfoBean model) {
        super.bindData(holder, position, model);

        ImageView iv_image = holder.get(R.id.iv_image);//图片
        ImageView iv_auto_order = holder.get(R.id.iv_auto_order);//抢
        ImageView iv_is_new = holder.get(R.id.iv_is_new);//新单
        TextView tv_brief = holder.get(R.id.tv_brief);//标题
        TextView tv_current_price = holder.get(R.id.tv_current_price);//现价
        TextView tv_original_price = holder.get(R.id.tv_original_price);//原价
        // Reset to hidden on every bind, so a recycled row starts without the previous row's
        // original price.
        tv_original_price.setVisibility(View.GONE);
        TextView tv_buy_count = holder.get(R.id.tv_buy_count);       //数量
        TextView tv_buy_count_label = holder.get(R.id.tv_buy_count_label);       //数量标签
        ImageView iv_membership_icon = holder.get(R.id.iv_membership_icon);
        TextView tv_membership_price = holder.get(R.id.tv_membership_price);
        TextView tv_supplier_name = holder.get(R.id.tv_supplier_name);

        SDViewUtil.hide(iv_auto_order);
        SDViewUtil.hide(iv_is_new);

        /**数量**/
        String buy_count = model.getBuy_count();
        /**图片**/
        GlideUtil.load(model.getService_img()).into(iv_image);

        //标题
        SDViewBinder.setTextView(tv_brief, model.getName());
        //加删除线
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //判断数量
        if (!TextUtils.isEmpty(buy_count) && !buy_count.equals("0")) {
            // The label and count show only when buy_count is neither empty nor "0". For example,
            // "5" shows both, while null or "0" hides both.
            SDViewUtil.show(tv_buy_count_label);
            SDViewUtil.show(tv_buy_count);
            SDViewBinder.setTextView(tv_buy_count, buy_count);
        } else {
            SDViewUtil.hide(tv_buy_count_label);
            SDViewUtil.hide(tv_buy_count);
        }


        // The supplier name is set directly, without the empty check used for the sale count.
        SDViewBinder.setTextView(tv_supplier_name, model.getSupplier_name());
        Goods.showOrHideMemberShipPrice(model.getMembership_user_discount(), model.getMembership_current_price(), tv_membership_price);
        Goods.showOrHideMemberShipIcon(model.getOnly_membership_user_buy(), model.getMerbership_icon(), iv_membership_icon);

        /**现价**/
        tv_current_price.setTextColor(mContext.getResources().getColor(R.color.text_title));
        // The current price gets the sell_price_hint prefix plus the formatted value; if
        // formatting throws, the stack trace is printed and the earlier text stays.
        try {
            SDViewBinder.setTextView(tv_current_price, tv_current_price.getResources().getString(R.string.sell_price_hint) + SDNumberUtil.getFormatedPrice(model.getCurrent_price()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //原价

        if (!TextUtils.isEmpty(model.getOrigin_price()) && !model.getOrigin_price().equals("0")) {
            // The price is rounded half-up to two decimals and shown without a currency sign. For
            // example, "88.456" gives "88.46", and "100" gives "100.0".
            double Origin = SDNumberUtil.roundHalfUp(Double.valueOf(model.getOrigin_price()), 2);
            SDViewBinder.setTextView(tv_original_price, "" + Origin);
        } else {
            SDViewUtil.hide(tv_original_price);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string, and the detail screen is started only when that
                // string is non-empty; the location ids are passed along with it.
                String id = String.valueOf(model.getId());
                if (!TextUtils.isEmpty(id)) {
                    D2DServiceDetailActivity.start(id, model.getLocation_ids(), getActivity());
                }
            }
        });
    }

}
