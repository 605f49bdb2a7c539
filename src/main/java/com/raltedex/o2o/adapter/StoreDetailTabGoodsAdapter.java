/*
 * Binds DealListModel goods into item_goods_guess_like cells for a RecyclerView on a store detail
 * page. Each bind sizes the image as a square of half the screen width less 2.5 dp, and gives the
 * shadow strip the same width. It then fills the struck-through original price, current price,
 * supplier, membership price and icon, image, name and sold count. A tap opens GoodsDetailActivity
 * with the item's id.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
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
import com.raltedex.o2o.activity.GoodsDetailActivity;
import com.raltedex.o2o.model.DealListModel;
import com.raltedex.o2o.update.Goods;
import com.raltedex.o2o.utils.GlideUtil;

/**
 * 二点到家的商家信息详情页，商品
 */
public class StoreDetailTabGoodsAdapter extends SDSimpleRecyclerAdapter<DealListModel> {
    Context mContext;

    public StoreDetailTabGoodsAdapter(Activity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_goods_guess_like;
    }

    @Override
    public void bindData(SDRecyclerViewHolder holder, int position, final DealListModel model) {
        // Lets the base class run its own binding before this class fills the views.
        super.bindData(holder, position, model);

        ImageView iv_group = holder.get(R.id.iv_good);
        TextView tv_des = holder.get(R.id.tv_good_name);
        TextView tv_price = holder.get(R.id.tv_price);
        TextView tv_ori_price = holder.get(R.id.tv_org_price);
        // Hidden at the start of every bind; the strikethrough text set below does not change this
        // visibility.
        tv_ori_price.setVisibility(View.GONE);
        TextView tv_sold = holder.get(R.id.tv_sold);
        TextView tv_shadow = holder.get(R.id.tv_shadow);
        ImageView iv_membership_icon = holder.get(R.id.iv_membership_icon);
        TextView tv_membership_price = holder.get(R.id.tv_membership_price);
        TextView tv_supplier_name = holder.get(R.id.tv_supplier_name);

        String f_icon = model.getF_icon_v1();
        String name = model.getName();

        ViewGroup.LayoutParams para = iv_group.getLayoutParams();
        // On a 1080 px wide screen, each side is 540 px minus 2.5 dp converted to pixels, which
        // gives a square cell.
        para.width = SDViewUtil.getScreenWidth() / 2 - SDViewUtil.dp2px(2.5f);
        para.height = SDViewUtil.getScreenWidth() / 2 - SDViewUtil.dp2px(2.5f);
        iv_group.setLayoutParams(para);
        ViewGroup.LayoutParams lp = tv_shadow.getLayoutParams();
        // The shadow strip matches the image width so that it lines up under the picture.
        lp.width = para.width;
        tv_shadow.setLayoutParams(lp);

        //加删除线
        String origin_price = model.getOrigin_price();
        if (!TextUtils.isEmpty(origin_price)) {

            // The price is parsed, rounded half-up to two decimals, prefixed with ¥, and then
            // struck through for its full length. For example, "12.345" becomes "¥12.35", and "10"
            // becomes "¥10.0" because the value is printed as a double.
            double oPrice = SDNumberUtil.roundHalfUp(Double.parseDouble(model.getOrigin_price()), 2);
            SpannableString ss = new SpannableString("¥" + oPrice);
            StrikethroughSpan sts = new StrikethroughSpan();
            ss.setSpan(sts, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_ori_price.setText(ss);
        }

        // If price formatting throws, the stack trace is printed and tv_price keeps whatever text
        // it had before.
        try {
            tv_price.setText(tv_price.getResources().getString(R.string.sell_price_hint) + SDNumberUtil.getFormatedPrice(model.getCurrent_price()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SDViewBinder.setTextView(tv_supplier_name, model.getSupplier_name());
        Goods.showOrHideMemberShipPrice(model.getMembership_user_discount(), model.getMembership_current_price(), tv_membership_price);
        Goods.showOrHideMemberShipIcon(model.getOnly_membership_user_buy(), model.getMerbership_icon(), iv_membership_icon);
        String buy_count = model.getBuy_count();

        GlideUtil.load(f_icon).into(iv_group);

        SDViewBinder.setTextView(tv_des, name);

        // Shown as 已售 followed by the count only when buy_count is neither empty nor "0", so "35"
        // gives 已售35; otherwise the view is hidden.
        if (!TextUtils.isEmpty(buy_count) && !buy_count.equals("0")) {
            SDViewUtil.show(tv_sold);

            SDViewBinder.setTextView(tv_sold, "已售" + buy_count);
        } else {
            SDViewUtil.hide(tv_sold);
        }

        // The listener is set on each bind and opens the goods detail screen with this row's id
        // from the adapter's activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(model.getId(), getActivity());
            }
        });
    }

}
