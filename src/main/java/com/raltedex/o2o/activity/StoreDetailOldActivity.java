/*
 * An older store detail screen, filled from one detail request keyed by an id from the Intent.
 * init binds the view fields with ButterKnife, then runs the request behind a progress dialog. On
 * success, bindData fills the header, the goods and service grids, the event list and the "view
 * all" rows. Taps on the group-buy and comment rows open web pages for the same store id.
 * onDestroy releases the ButterKnife binding.
 */
package com.raltedex.o2o.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raltedex.library.adapter.SDAdapter;
import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.utils.SDCollectionUtil;
import com.raltedex.library.utils.SDNumberUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.appview.StoreCouponView;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.StoreDetailOldActModel;
import com.raltedex.o2o.utils.GlideUtil;
import com.raltedex.o2o.view.DrawableCenterButton;
import com.raltedex.o2o.work.AppRuntimeWorker;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 商家详情(旧版)
 */
public class StoreDetailOldActivity extends BaseTitleActivity {

    /**
     * Intent extra key, written by start and read back as a String in init.
     */
    public static final String EXTRA_DATA_ID = "extra_data_id";

    /**
     * These fields stay null until ButterKnife.bind runs in init, so no code may touch them before
     * that.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.mrb_store_rate)
    MaterialRatingBar mrbStoreRate;
    @BindView(R.id.tv_store_score)
    TextView tvStoreScore;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_instruct)
    TextView tvInstruct;
    @BindView(R.id.dcb_info)
    DrawableCenterButton dcbInfo;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rl_buy_order)
    RelativeLayout rlBuyOrder;
    @BindView(R.id.rl_activity_part1)
    RelativeLayout rlActivityPart1;
    @BindView(R.id.tv_event_instruct)
    TextView tvEventInstruct;
    @BindView(R.id.grid_ll_activity)
    SDGridLinearLayout gridLlActivity;
    @BindView(R.id.rl_tuan_part1)
    RelativeLayout rlTuanPart1;
    @BindView(R.id.grid_ll_tuan)
    SDGridLinearLayout gridLlTuan;
    @BindView(R.id.tv_tuan_more)
    TextView tvTuanMore;
    @BindView(R.id.rl_tuan_more)
    RelativeLayout rlTuanMore;
    @BindView(R.id.rl_goods_part1)
    RelativeLayout rlGoodsPart1;
    @BindView(R.id.grid_ll_goods)
    SDGridLinearLayout gridLlGoods;
    @BindView(R.id.tv_goods_more)
    TextView tvGoodsMore;
    @BindView(R.id.rl_goods_more)
    RelativeLayout rlGoodsMore;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.mrb_rate)
    MaterialRatingBar mrbRate;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.grid_ll_comment_list)
    SDGridLinearLayout gridLlCommentList;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.rl_all_comments)
    RelativeLayout rlAllComments;
    @BindView(R.id.view_divider_8dp)
    View viewDivider8dp;
    @BindView(R.id.view_divider_1px)
    View viewDivider1px;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.grid_ll_stores)
    SDGridLinearLayout gridLlStores;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.tv_store_instruct)
    TextView tvStoreInstruct;
    @BindView(R.id.ll_store_instruct)
    LinearLayout llStoreInstruct;
    @BindView(R.id.tv_other_stores)
    TextView tvOtherStores;
    @BindView(R.id.grid_ll_other_stores)
    SDGridLinearLayout gridLlOtherStores;
    @BindView(R.id.ll_other_stores)
    LinearLayout llOtherStores;
    @BindView(R.id.view_popup)
    FrameLayout viewPopup;
    @BindView(R.id.ll_main_container)
    LinearLayout llMainContainer;
    @BindView(R.id.coupon_rv)
    StoreCouponView coupon_rv;
    @BindView(R.id.grid_ll_service)
    SDGridLinearLayout gridLlService;
    @BindView(R.id.rl_service_part1)
    RelativeLayout rlServicePart1;
    @BindView(R.id.tv_service_more)
    TextView tvServiceMore;
    @BindView(R.id.rl_service_more)
    RelativeLayout rlServiceMore;
    @BindView(R.id.tv_img_count)
    TextView tv_img_count;

    /**
     * Kept from bind so onDestroy can release the same binding.
     */
    private Unbinder mUnbinder;
    /**
     * Read in init and used by the detail request and by both web jumps.
     */
    private String id;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, StoreDetailOldActivity.class);
        intent.putExtra(EXTRA_DATA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.act_store_detail_old;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first, because bindData writes into the bound fields.
        mUnbinder = ButterKnife.bind(this);
        id = getIntent().getStringExtra(EXTRA_DATA_ID);
        requestData();
    }

    private void requestData() {
        showProgressDialog("");
        CommonInterface.requestStoreOldDetail(id, new AppRequestCallback<StoreDetailOldActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Only a successful reply reaches bindData, so a failed one leaves the layout as
                // inflated.
                if (actModel.isOk()) {
                    bindData(actModel);
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Dismissing in onFinish closes the dialog on success and failure alike.
                dismissProgressDialog();
            }
        });
    }

    private void bindData(StoreDetailOldActModel model) {
        // The title bar shows the store name from the reply.
        title.setMiddleTextTop(model.getName());
        GlideUtil.load(model.getPreview()).into(ivIcon);
        // The rating bar takes the average as is; the text below adds the 分 suffix, so 4.5 shows
        // as "4.5分".
        mrbStoreRate.setRating(model.getAvg_point());
        SDViewBinder.setTextView(tvStoreScore, model.getAvg_point() + "分");
        SDViewBinder.setTextView(tvLocation, model.getAddress());
        SDViewBinder.setTextView(tvTel, model.getTel());
        // Goods and services share bindGrid, so they use the same cell layout and two-column grid.
        bindGrid(gridLlGoods, model.getDeal_list());
        bindGrid(gridLlService, model.getService_list());
        bindEvents(model.getEvent_list());
        // 总数多于列表中的才显示"更多"
        if (model.getDeal_count() > model.getDeal_list().size()) {
            // For example, a deal_count of 10 with 4 listed shows "查看全部10个商品". A count of 4 with 4
            // listed hides the row.
            SDViewBinder.setTextView(tvGoodsMore, "查看全部" + model.getDeal_count() + "个商品");
            SDViewUtil.show(rlGoodsMore);
        } else {
            SDViewUtil.hide(rlGoodsMore);
        }
        // Same rule for services. For example, 3 in total with 3 listed hides the row.
        if (model.getService_count() > model.getService_list().size()) {
            SDViewBinder.setTextView(tvServiceMore, "查看全部" + model.getService_count() + "个服务");
            SDViewUtil.show(rlServiceMore);
        } else {
            SDViewUtil.hide(rlServiceMore);
        }
    }

    /**
     * Sets two columns and a new adapter on each call. Each cell shows the item's icon, its name
     * and its current price formatted by SDNumberUtil.
     */
    private void bindGrid(SDGridLinearLayout grid, List<StoreDetailOldActModel.Item> list) {
        grid.setColNumber(2);
        grid.setAdapter(new SDSimpleAdapter<StoreDetailOldActModel.Item>(list, this) {
            @Override
            public int getLayoutId(int position, View convertView, ViewGroup parent) {
                return R.layout.item_store_old_grid;
            }

            @Override
            public void bindData(int position, View convertView, ViewGroup parent, StoreDetailOldActModel.Item model) {
                ImageView iv_item_icon = get(R.id.iv_item_icon, convertView);
                TextView tv_item_name = get(R.id.tv_item_name, convertView);
                TextView tv_item_price = get(R.id.tv_item_price, convertView);
                GlideUtil.load(model.getIcon()).into(iv_item_icon);
                SDViewBinder.setTextView(tv_item_name, model.getName());
                SDViewBinder.setTextView(tv_item_price, SDNumberUtil.getFormatedPrice(model.getCurrent_price()));
            }
        });
    }

    private void bindEvents(List<StoreDetailOldActModel.Event> list) {
        // With no events, both the header row and the grid are hidden and no adapter is set.
        if (SDCollectionUtil.isEmpty(list)) {
            SDViewUtil.hide(rlActivityPart1);
            SDViewUtil.hide(gridLlActivity);
            return;
        }
        SDSimpleAdapter<StoreDetailOldActModel.Event> adapter = new SDSimpleAdapter<StoreDetailOldActModel.Event>(list, this) {
            @Override
            public int getLayoutId(int position, View convertView, ViewGroup parent) {
                return R.layout.item_store_old_event;
            }

            // The event layout's root view must be a TextView, because convertView is cast to one
            // directly.
            @Override
            public void bindData(int position, View convertView, ViewGroup parent, StoreDetailOldActModel.Event model) {
                ((TextView) convertView).setText(model.getName());
            }
        };
        adapter.setItemClickListener(new SDAdapter.ItemClickListener<StoreDetailOldActModel.Event>() {
            @Override
            public void onClick(int position, StoreDetailOldActModel.Event item, View view) {
                // Tapping an event opens the registration edit screen with that event's id.
                ModifyEventRegistrationActivity.start(StoreDetailOldActivity.this, item.getId());
            }
        });
        gridLlActivity.setAdapter(adapter);
    }

    /**
     * ButterKnife routes taps on both ids here, and the switch picks the web page.
     */
    @OnClick({R.id.rl_tuan_more, R.id.rl_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tuan_more:
                // Both cases pass "store" and the same store id; only the page name differs,
                // "tuan" here and "dp_list" for comments.
                AppRuntimeWorker.jump2Wap(this, "store", "tuan", id);
                break;
            case R.id.rl_comment:
                AppRuntimeWorker.jump2Wap(this, "store", "dp_list", id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the base class has finished its own teardown.
        mUnbinder.unbind();
    }
}
