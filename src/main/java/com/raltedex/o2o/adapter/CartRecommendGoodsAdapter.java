/*
 * Binds each recommended-goods row on the cart screen. Each row gets a square image half the
 * screen wide, a name, the current price, a struck-through original price, a sold count, the
 * supplier name, and a membership price and badge. The name carries either a colored presale label
 * or, through setPrefix, a colored prefix that may also fill the shadow label. Tapping a row opens
 * GoodsDetailActivity with the item's id.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.utils.SDNumberUtil;
import com.raltedex.library.utils.SDResourcesUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.GoodsDetailActivity;
import com.raltedex.o2o.model.CartRecommendListActModel;
import com.raltedex.o2o.model.NamePrefixModel;
import com.raltedex.o2o.update.Goods;
import com.raltedex.o2o.utils.GlideUtil;

import java.util.List;

public class CartRecommendGoodsAdapter extends SDSimpleAdapter<CartRecommendListActModel.RefListBean> {
    /**
     * Set to the activity passed to the constructor; bindData starts activities through
     * getActivity() instead.
     */
    Context mContext;

    public CartRecommendGoodsAdapter(List<CartRecommendListActModel.RefListBean> listModel, Activity activity) {
        super(listModel, activity);
        this.mContext = activity;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_cart_recommend_goods;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, final CartRecommendListActModel.RefListBean model) {
        ImageView iv_group2 = find(R.id.iv_group2, convertView);
        TextView tv_des2 = find(R.id.tv_des2, convertView);
        TextView tv_price2 = find(R.id.tv_price2, convertView);
        TextView tv_sold2 = find(R.id.tv_sold2, convertView);
        TextView tv_original_price = find(R.id.tv_original_price, convertView);
        tv_original_price.setVisibility(View.GONE);
        TextView tv_shadow = find(R.id.tv_shadow, convertView);
        ImageView iv_membership_icon = find(R.id.iv_membership_icon, convertView);
        TextView tv_membership_price = find(R.id.tv_membership_price, convertView);
        TextView tv_supplier_name = find(R.id.tv_supplier_name, convertView);
        ViewGroup.LayoutParams para = iv_group2.getLayoutParams();

        // Each side is half the screen width minus 5dp. On a 1080-pixel screen where 5dp is 15px,
        // that gives 540 - 15 = 525px square.
        para.width = SDViewUtil.getScreenWidth() / 2 - SDViewUtil.dp2px(5);
        para.height = SDViewUtil.getScreenWidth() / 2 - SDViewUtil.dp2px(5);
        iv_group2.setLayoutParams(para);
        String f_icon = model.getF_icon();
        String name = model.getName();
        String buy_count = model.getBuy_count();
        GlideUtil.load(f_icon).into(iv_group2);
        SDViewUtil.hide(tv_shadow);
        // Presale items skip setPrefix, so any name_prefix is ignored for them. The span from 0 to
        // 4 covers exactly the four-character label prepended here.
        if ("1".equals(model.getIs_presell())) {
            name = "【预售】" + name;
            SpannableStringBuilder span = new SpannableStringBuilder(name);
            span.setSpan(new ForegroundColorSpan(SDResourcesUtil.getColor(R.color.pink_xxx)), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_des2.setText(span);
        } else {
            // The plain name is set first. setPrefix replaces it with a colored span only when the
            // prefix text is non-empty, so a prefix object with an empty name leaves this plain
            // text in place.
            SDViewBinder.setTextView(tv_des2, name);
            setPrefix(tv_des2, tv_shadow, name, model.getName_prefix());
        }
        // TextUtils.concat keeps the spans returned by getFormatedPrice, so the price keeps its
        // sizing after the hint text.
        tv_price2.setText(TextUtils.concat(tv_price2.getResources().getString(R.string.sell_price_hint), SDNumberUtil.getFormatedPrice(SDNumberUtil.compatAbsoluteSizeSpan(40, 21), model.getCurrent_price())));

        SpannableString ss = new SpannableString(model.getOrigin_price());
        StrikethroughSpan sts = new StrikethroughSpan();//由于CharacterStyle是抽象类，所以我们这里用的是CharacterStyle的子类
        // The strikethrough runs over the whole original-price string; an empty string just gets a
        // zero-length span.
        ss.setSpan(sts, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//然后。通过setSpan方法加入我们需要的格式

        tv_original_price.setText(ss);
        // The sold label is hidden when the count is empty or exactly "0"; a count such as "12" is
        // shown after the sold prefix.
        if (TextUtils.isEmpty(buy_count) || buy_count.equals("0")) {
            SDViewUtil.hide(tv_sold2);
        } else {
            SDViewUtil.show(tv_sold2);
            SDViewBinder.setTextView(tv_sold2, "已售" + buy_count);
        }
        // The shadow starts hidden on every bind; setPrefix may show it, and presell items show
        // their own label.
        String is_presell = model.getIs_presell();
        if ("1".equals(is_presell)) {
            SDViewUtil.show(tv_shadow);
            SDViewBinder.setTextView(tv_shadow, "预售");
        }

        // The listener is set again on every bind, so a recycled row opens the id of the model it
        // now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("extra_data_id", model.getId());
                getActivity().startActivity(intent);
            }
        });
        SDViewBinder.setTextView(tv_supplier_name, model.getSupplier_name());

        //普通会员价
        Goods.showOrHideMemberShipPrice(model.getMembership_user_discount(), model.getMembership_current_price(), tv_membership_price);
        //会员价角标
        Goods.showOrHideMemberShipIcon(model.getOnly_membership_user_buy(), model.getMerbership_icon(), iv_membership_icon);
    }

    /**
     * Builds prefix + content and colors only the prefix part. It uses the prefix's own color when
     * that color parses, and otherwise falls back to main_color. The shadow label shows the prefix
     * only when is_shadow is "1". With no prefix model, the name is set or hidden by content
     * alone.
     */
    private void setPrefix(TextView tv_name, TextView tv_shadow, String content, NamePrefixModel name_prefix) {
        if (name_prefix != null) {
            String prefix = name_prefix.getName();
            if (!TextUtils.isEmpty(prefix)) {
                String s = prefix + content;
                SpannableStringBuilder span = new SpannableStringBuilder(s);
                int prefixColor = SDResourcesUtil.getColor(R.color.main_color);
                try {
                    // If parsing throws, the exception is logged and prefixColor keeps the
                    // main_color default.
                    prefixColor = Color.parseColor(name_prefix.getColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The span ends at prefix.length(). For example, a two-character prefix colors
                // indexes 0 and 1 and leaves the content in the default text color.
                span.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if (tv_name != null) {
                    tv_name.setText(span);
                }

                if (tv_shadow != null) {
                    if ("1".equals(name_prefix.getIs_shadow())) {
                        SDViewUtil.show(tv_shadow);
                        SDViewBinder.setTextView(tv_shadow, prefix);
                    } else {
                        SDViewUtil.hide(tv_shadow);
                    }
                }
            }
        } else {
            // Here a null prefix model falls back to setTextOrHide, so the name view is hidden
            // when content is empty.
            SDViewBinder.setTextOrHide(tv_name, content);
        }
    }
}
