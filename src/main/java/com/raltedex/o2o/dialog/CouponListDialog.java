/*
 * Dialog listing coupons one per row; tapping a row closes the dialog and opens that coupon's
 * detail screen. init() sets a 300dp-wide layout and injects the grid field. setData() then builds
 * an adapter for the given list, so it must run after init.
 */
package com.raltedex.o2o.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.library.adapter.SDAdapter;
import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.CouponDetailsActivity;
import com.raltedex.o2o.model.UserCenterActModel;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.List;

/**
 * 注册礼包优惠券列表，点击进入优惠券详情
 */
public class CouponListDialog extends SDDialogCustom {

    @ViewInject(R.id.grid_ll_coupons)
    private SDGridLinearLayout grid_ll_coupons;
    private Activity mActivity;

    public CouponListDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void init() {
        super.init();
        // 300dp is converted to pixels so the width is the same physical size on any screen
        // density, while the height wraps the rows.
        this.setContentView(R.layout.dialog_coupon_list,
                new ViewGroup.LayoutParams(SDViewUtil.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT));
        // xUtils fills the @ViewInject fields from the content view, so grid_ll_coupons stays null
        // until this runs.
        x.view().inject(this, this.getContentView());
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Each call replaces the grid's adapter, and each row shows only the coupon name.
     */
    public void setData(List<UserCenterActModel.Youhui_list> list) {
        SDSimpleAdapter<UserCenterActModel.Youhui_list> adapter = new SDSimpleAdapter<UserCenterActModel.Youhui_list>(list, mActivity) {
            @Override
            public int getLayoutId(int position, View convertView, ViewGroup parent) {
                return R.layout.item_coupon_list;
            }

            @Override
            public void bindData(int position, View convertView, ViewGroup parent, UserCenterActModel.Youhui_list model) {
                TextView tv_youhui_name = get(R.id.tv_youhui_name, convertView);
                SDViewBinder.setTextView(tv_youhui_name, model.getName());
            }
        };
        adapter.setItemClickListener(new SDAdapter.ItemClickListener<UserCenterActModel.Youhui_list>() {
            @Override
            public void onClick(int position, UserCenterActModel.Youhui_list item, View view) {
                // The dialog closes first, then the detail screen opens with the activity kept
                // from the constructor and the tapped coupon's id.
                dismiss();
                CouponDetailsActivity.start(mActivity, item.getId());
            }
        });
        // A single column makes the grid a vertical list.
        grid_ll_coupons.setColNumber(1);
        grid_ll_coupons.setAdapter(adapter);
    }
}
