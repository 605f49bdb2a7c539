/*
 * Renders one cell of the suggested-deal grid. bindData takes views from the item layout and makes
 * the image a square half the screen wide. It fills the title, price, sold count and membership
 * info from a RecommendDataBean, and makes the whole cell open the goods detail screen. setPrefix
 * builds the title text, which can carry a colored bracketed label before the name that is
 * repeated in a shadow view.
 */
package com.raltedex.o2o.adapter.child_deal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.raltedex.o2o.model.NamePrefixModel;
import com.raltedex.o2o.model.child_deal.DealSuggestModel;
import com.raltedex.o2o.update.Goods;
import com.raltedex.o2o.utils.GlideUtil;

import java.util.List;

public class DealSuggestAdapter extends SDSimpleAdapter<DealSuggestModel.RecommendDataBean> {
    Context mContext;

    public DealSuggestAdapter(List<DealSuggestModel.RecommendDataBean> listModel, Activity activity) {
        super(listModel, activity);
        mContext = activity;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_deal_suggest;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, final DealSuggestModel.RecommendDataBean model) {
        ImageView iv_group2 = find(R.id.iv_group2, convertView);
        TextView tv_des2 = find(R.id.tv_des2, convertView);
        TextView tv_price2 = find(R.id.tv_price2, convertView);
        TextView tv_sold2 = find(R.id.tv_sold2, convertView);
        TextView tv_shadow2 = find(R.id.tv_shadow2, convertView);
        TextView tv_origin_price2 = find(R.id.tv_origin_price2, convertView);
        tv_origin_price2.setVisibility(View.GONE);
        ImageView iv_membership_icon = find(R.id.iv_membership_icon, convertView);
        TextView tv_membership_price = find(R.id.tv_membership_price, convertView);
        TextView tv_supplier_name = find(R.id.tv_supplier_name, convertView);

        // Both sides are set to half the screen width minus 5 dp, which gives two square images
        // per row. For example, on a 1080 px screen where dp2px(5) is 10, each side is 540 − 10 =
        // 530 px.
        ViewGroup.LayoutParams para = iv_group2.getLayoutParams();
        // 为item的背景图片设置宽高
        para.width = SDViewUtil.getScreenWidth() / 2 - SDViewUtil.dp2px(5);
        para.height = SDViewUtil.getScreenWidth() / 2 - SDViewUtil.dp2px(5);
        iv_group2.setLayoutParams(para);

        String f_icon = model.getF_icon();
        String name = model.getName();
        String price = model.getF_current_price();
        String buy_count = model.getBuy_count();
        GlideUtil.load(f_icon).into(iv_group2);
        NamePrefixModel name_prefix = model.getName_prefix();
        // The shadow is hidden first because setPrefix shows it only for a prefix whose is_shadow
        // is "1". Without this, a rebound view would keep a shadow left over from the previous
        // item.
        SDViewUtil.hide(tv_shadow2);
        setPrefix(tv_des2, tv_shadow2, name, name_prefix);
        String formated = "¥" + price;
        SpannableString s = new SpannableString("¥" + price);
        // AbsoluteSizeSpan(40) without the dip flag means 40 pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(40);
        int dotIndex = formated.indexOf(".");
        // Only the integer part is enlarged. For price "12.50", the text "¥12.50" has its dot at
        // index 3, so indices 1 to 3 ("12") get the span. With no dot, the span runs to the end
        // and only the ¥ keeps the normal size.
        s.setSpan(span, 1, dotIndex >= 0 ? dotIndex : formated.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The sell-price hint string goes before the styled price, and TextUtils.concat keeps the
        // size span.
        tv_price2.setText(TextUtils.concat(tv_price2.getResources().getString(R.string.sell_price_hint), s));
        // A null, empty or "0" sold count hides the sold label rather than showing a zero.
        if (TextUtils.isEmpty(buy_count) || buy_count.equals("0")) {
            SDViewUtil.hide(tv_sold2);
        } else {
            SDViewUtil.show(tv_sold2);
            SDViewBinder.setTextView(tv_sold2, "已售" + buy_count);
        }
        //价格中间加横线
        String originPrice = SDNumberUtil.getFormatedPrice(String.valueOf(model.getOrigin_price()));
        if (!TextUtils.isEmpty(originPrice)) {
            // The first character of the formatted original price is dropped before the
            // strikethrough is applied.
            originPrice = originPrice.substring(1, originPrice.length());
        }
        SpannableString spanString = new SpannableString(originPrice);
        StrikethroughSpan sp = new StrikethroughSpan();
        spanString.setSpan(sp, 0, originPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_origin_price2.setText(spanString);
        // A tap anywhere in the cell starts GoodsDetailActivity with the deal id under
        // "extra_data_id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("extra_data_id",model.getId());
                getActivity().startActivity(intent);
            }
        });

        SDViewBinder.setTextView(tv_supplier_name, model.getSupplier_name());
        // The shared Goods helpers decide whether the membership price and icon are visible, based
        // on the discount, member price and member-only flag.
        Goods.showOrHideMemberShipPrice(model.getMembership_user_discount(), model.getMembership_current_price(), tv_membership_price);
        Goods.showOrHideMemberShipIcon(model.getOnly_membership_user_buy(), model.getMerbership_icon(), iv_membership_icon);
    }

    /**
     * 设置带前缀标签的文本
     */
    private void setPrefix(TextView tv_name, TextView tv_shadow, String content, NamePrefixModel name_prefix) {
        if (name_prefix != null) {
            String prefix = name_prefix.getName();
            if (!TextUtils.isEmpty(prefix)) {
                // For example, prefix "hot" and content "Tea" become "【hot】Tea". The color span
                // covers the first prefix.length() characters, which is the label with its
                // brackets.
                prefix = "【" + prefix + "】";
                String s = prefix + content;
                SpannableStringBuilder span = new SpannableStringBuilder(s);
                // main_color is the fallback. If the server color cannot be parsed by
                // Color.parseColor, the exception is caught and the default color stays.
                int prefixColor = SDResourcesUtil.getColor(R.color.main_color);
                try {
                    prefixColor = Color.parseColor(name_prefix.getColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                span.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if (tv_name != null) {
                    SDViewUtil.show(tv_name);
                    tv_name.setText(span);
                }
                if (tv_shadow != null) {
                    // The shadow view repeats only the bracketed label, and only when is_shadow is
                    // exactly the string "1".
                    if ("1".equals(name_prefix.getIs_shadow())) {
                        SDViewUtil.show(tv_shadow);
                        SDViewBinder.setTextView(tv_shadow, prefix);
                    } else {
                        SDViewUtil.hide(tv_shadow);
                    }
                }
            } else {
                // A null or empty prefix name sends the plain name to setTextOrHide and leaves the
                // shadow view as the caller set it.
                SDViewBinder.setTextOrHide(tv_name, content);
            }
        } else {
            SDViewBinder.setTextOrHide(tv_name, content);
        }
    }
}
