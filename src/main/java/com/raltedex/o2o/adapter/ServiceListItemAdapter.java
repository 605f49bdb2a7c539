/*
 * Binds service entries of a location list into rows of the shared item_tuan_list layout for an
 * adapter-backed list. For each row, bindData looks up the child views in the recycled convertView
 * and fills the image, title, sale count, current and original price and supplier name. It sets
 * visibility on both branches, so leftover state from a reused row does not carry over. Membership
 * price and icon are passed to the Goods helpers, and row clicks go to the inherited
 * itemClickListener along with the position and model.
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

import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.model.ServiceListActModel;
import com.raltedex.o2o.update.Goods;
import com.raltedex.o2o.utils.GlideUtil;

import java.util.List;

/**
 * 一点到家二级分类
 */
public class ServiceListItemAdapter extends SDSimpleAdapter<ServiceListActModel.LocationListBean.ListBean>
{
    private boolean mShowDistance;

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        // StoreDetailTabServiceAdapter uses the same row layout, so any view IDs changed here must
        // stay in step there.
        return R.layout.item_tuan_list;
    }

    /**
     * Holds the activity given to the constructor, which bindData uses to look up the title colour
     * resource.
     */
    Context mContext;
    public ServiceListItemAdapter(List<ServiceListActModel.LocationListBean.ListBean> listModel, Activity activity)
    {
        super(listModel, activity);
        mContext = activity;
    }


    @Override
    public void bindData(final int position, View convertView, ViewGroup parent, final ServiceListActModel.LocationListBean.ListBean model)
    {
        ImageView iv_image  = get(R.id.iv_image,convertView);//图片
        ImageView iv_auto_order= get(R.id.iv_auto_order,convertView);//抢
        ImageView iv_is_new = get(R.id.iv_is_new,convertView);//新单
        TextView tv_brief  = get(R.id.tv_brief,convertView);//标题
        TextView tv_current_price  = get(R.id.tv_current_price,convertView);//现价
        TextView tv_original_price = get(R.id.tv_original_price, convertView);//原价
        // Reset to hidden on every bind, so a recycled row starts without the previous row's
        // original price.
        tv_original_price.setVisibility(View.GONE);
        TextView tv_buy_count  = get(R.id.tv_buy_count, convertView);       //数量
        TextView tv_buy_count_label  = get(R.id.tv_buy_count_label, convertView);       //数量标签
        ImageView iv_membership_icon = get(R.id.iv_membership_icon, convertView);
        TextView tv_membership_price = get(R.id.tv_membership_price, convertView);
        TextView tv_supplier_name = get(R.id.tv_supplier_name, convertView);
        // The grab and new-order badges are hidden on every row in this list.
        SDViewUtil.hide(iv_auto_order);
        SDViewUtil.hide(iv_is_new);
        /**数量**/
        String buy_count = model.getBuy_count();
        /**图片**/
        GlideUtil.load(model.getImg()).into(iv_image);
        //标题
        SDViewBinder.setTextView(tv_brief, model.getName());
        //加删除线
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //判断数量
        if (!TextUtils.isEmpty(buy_count)&&!buy_count.equals("0"))
        {
            // The label and count show only when buy_count is neither empty nor the literal "0".
            // For example, "12" shows both with 12, while null, "" or "0" hides both.
            SDViewUtil.show(tv_buy_count_label);
            SDViewUtil.show(tv_buy_count);
            SDViewBinder.setTextView(tv_buy_count, buy_count);
        }else {
            SDViewUtil.hide(tv_buy_count_label);
            SDViewUtil.hide(tv_buy_count);
        }
        //现价
        tv_current_price.setTextColor(mContext.getResources().getColor(R.color.text_title));
        // The text is the sell_price_hint string followed by the price string the model has
        // already formatted.
        SDViewBinder.setTextView(tv_current_price, tv_current_price.getResources().getString(R.string.sell_price_hint) + model.getCurrent_price_format());
        //原价
        if (!TextUtils.isEmpty(model.getOrigin_price_format())&&!model.getOrigin_price_format().equals("0"))
        {
            // This uses the same empty-or-"0" rule as the sale count, and the hide branch clears a
            // value left over from a recycled row.
            SDViewBinder.setTextView(tv_original_price,  model.getOrigin_price_format());
        }else {
            SDViewUtil.hide(tv_original_price);
        }
        // A new listener is set on each bind, which replaces the one from the row's previous use;
        // it captures this row's final position and model.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is optional, and clicks do nothing until one is set.
                if (itemClickListener!= null)
                {
                    itemClickListener.onClick(position, model, v);
                }
            }
        });

        // Shown only when the supplier name is non-empty, so a reused row never displays another
        // item's supplier.
        if (!TextUtils.isEmpty(model.getSupplier_name())) {
            SDViewUtil.show(tv_supplier_name);
            SDViewBinder.setTextView(tv_supplier_name,model.getSupplier_name());
        }else{
            SDViewUtil.hide(tv_supplier_name);
        }
        // The membership price view shows or hides based on the discount and member price, and the
        // icon based on the members-only flag and icon value.
        Goods.showOrHideMemberShipPrice(model.getMembership_user_discount(),model.getMembership_current_price(),tv_membership_price);
        Goods.showOrHideMemberShipIcon(model.getOnly_membership_user_buy(),model.getMerbership_icon(),iv_membership_icon);
    }

}
