/*
 * Fetches one coupon's details by the id passed in the intent, fills a ButterKnife-bound layout
 * with them, and lets the user claim the coupon. init binds the views, reads the id and starts
 * requestData. The request callback runs bindData, which also saves the store id used by the
 * branches row. Taps on the rows open the store screen or web pages for this coupon, and the claim
 * button goes through receive(). Both network calls show the shared progress dialog and dismiss it
 * in onFinish.
 */
package com.raltedex.o2o.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.BaseActModel;
import com.raltedex.o2o.model.CouponDetailActModel;
import com.raltedex.o2o.utils.GlideUtil;
import com.raltedex.o2o.view.ProgressLineView;
import com.raltedex.o2o.work.AppRuntimeWorker;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 优惠券详情
 */
public class CouponDetailsActivity extends BaseTitleActivity {

    /**
     * Extra key shared by start() and init(). The id it carries is used for the detail request,
     * the claim request and both web-page jumps.
     */
    public static final String EXTRA_DATA_ID = "extra_data_id";

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_robbed)
    TextView tvRobbed;
    @BindView(R.id.plv_progress)
    ProgressLineView plvProgress;
    @BindView(R.id.tv_point_limit)
    TextView tvPointLimit;
    @BindView(R.id.tv_score_limit)
    TextView tvScoreLimit;
    @BindView(R.id.tv_user_limit)
    TextView tvUserLimit;
    @BindView(R.id.tv_format_expire)
    TextView tvFormatExpire;
    @BindView(R.id.tv_format_end_time)
    TextView tvFormatEndTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_far)
    TextView tvFar;
    @BindView(R.id.rl_shop_info_1)
    RelativeLayout rlShopInfo1;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.rl_shop_info_2)
    RelativeLayout rlShopInfo2;
    @BindView(R.id.tv_branch_count)
    TextView tvBranchCount;
    @BindView(R.id.rl_branches)
    RelativeLayout rlBranches;
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    @BindView(R.id.rl_goods_detail)
    RelativeLayout rlGoodsDetail;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.mrb_rate)
    MaterialRatingBar mrbRate;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.grid_ll_comment_list)
    SDGridLinearLayout gridLlCommentList;
    @BindView(R.id.view_divider_8dp)
    View viewDivider8dp;
    @BindView(R.id.view_divider_1px)
    View viewDivider1px;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.rl_all_comments)
    RelativeLayout rlAllComments;
    @BindView(R.id.btn_receive)
    Button btnReceive;
    @BindView(R.id.ll_instructions_for_use)
    LinearLayout ll_instructions_for_use;

    /**
     * Set in init and released in onDestroy; the bound fields are usable only in between.
     */
    private Unbinder mUnbinder;
    private String id;
    /**
     * Filled only when bindData runs. Until the detail loads it is null, and the branches row
     * passes null to StoreDetailOldActivity.
     */
    private String location_id;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, CouponDetailsActivity.class);
        intent.putExtra(EXTRA_DATA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.act_coupon_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding here works because BaseActivity sets the content view before calling init;
        // earlier, the views would not exist yet.
        mUnbinder = ButterKnife.bind(this);
        id = getIntent().getStringExtra(EXTRA_DATA_ID);
        title.setMiddleTextTop("优惠券详情");
        requestData();
    }

    private void requestData() {
        // The dialog shows with no message text. onFinish dismisses it, so it stays up for the
        // whole request.
        showProgressDialog("");
        CommonInterface.requestCouponDetail(id, new AppRequestCallback<CouponDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // If the response is not ok, nothing is bound and the views keep their layout
                // values.
                if (actModel.isOk()) {
                    bindData(actModel);
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                // super.onFinish runs before the dismissal so the base callback's own finish
                // handling still happens.
                super.onFinish(resp);
                dismissProgressDialog();
            }
        });
    }

    private void bindData(CouponDetailActModel model) {
        location_id = model.getLocation_id();
        GlideUtil.load(model.getIcon()).into(ivIcon);
        SDViewBinder.setTextView(tvName, model.getName());
        SDViewBinder.setTextView(tvRobbed, "已抢" + model.getUser_count() + "张");
        // Sets the bar to the percentage of coupons already claimed: 50 claimed of 200 gives 25. A
        // total of 0 shows 0 instead of dividing by zero.
        plvProgress.setProgress(model.getTotal_num() == 0 ? 0 : model.getUser_count() * 100 / model.getTotal_num());
        SDViewBinder.setTextView(tvPointLimit, "经验要求：" + model.getPoint_limit());
        SDViewBinder.setTextView(tvScoreLimit, "所需积分：" + model.getScore_limit());
        SDViewBinder.setTextView(tvUserLimit, "每人限领：" + model.getUser_limit() + "张");
        SDViewBinder.setTextView(tvFormatExpire, model.getFormat_expire());
        SDViewBinder.setTextView(tvFormatEndTime, "截止时间：" + model.getFormat_end_time());
        SDViewBinder.setTextView(tvShopName, model.getLocation_name());
        SDViewBinder.setTextView(tvFar, model.getDistance());
        SDViewBinder.setTextView(tvPosition, model.getAddress());
        SDViewBinder.setTextView(tvBranchCount, "共" + model.getLocation_count() + "家门店可用");
        SDViewBinder.setTextView(tvCommentCount, model.getDp_count() + "条评价");
        // With no reviews, the rating bar and score are hidden and the no-comment text is shown;
        // otherwise the reverse. Each branch sets all three views.
        if (model.getDp_count() > 0) {
            mrbRate.setRating(model.getAvg_point());
            SDViewBinder.setTextView(tvScore, model.getAvg_point() + "分");
            SDViewUtil.show(mrbRate);
            SDViewUtil.show(tvScore);
            SDViewUtil.hide(tvNoComment);
        } else {
            SDViewUtil.hide(mrbRate);
            SDViewUtil.hide(tvScore);
            SDViewUtil.show(tvNoComment);
        }
    }

    /**
     * rl_all_comments and rl_comment share one case, so both open the same review list page.
     */
    @OnClick({R.id.rl_branches, R.id.rl_goods_detail, R.id.rl_all_comments, R.id.btn_receive, R.id.rl_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_branches:
                StoreDetailOldActivity.start(this, location_id);
                break;
            case R.id.rl_goods_detail:
                AppRuntimeWorker.jump2Wap(this, "youhui", "detail", id);
                break;
            case R.id.rl_all_comments:
            case R.id.rl_comment:
                AppRuntimeWorker.jump2Wap(this, "youhui", "dp_list", id);
                break;
            case R.id.btn_receive:
                receive();
                break;
            default:
                break;
        }
    }

    private void receive() {
        // When the user is not logged in, this returns before any request is made or dialog is
        // shown.
        if (!AppRuntimeWorker.isLogin(this)) {
            return;
        }
        showProgressDialog("");
        CommonInterface.requestReceiveCoupon(id, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Shows the server's info text whether or not the claim succeeded.
                SDToast.showToast(actModel.getInfo());
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, pairing with the bind in init.
        mUnbinder.unbind();
    }
}
