/*
 * Binds the views of StoreDetailOldActivity's layout to that activity's fields with ButterKnife
 * and wires two click handlers. The constructor looks up each view by id under a root view, stores
 * it in the matching target field, and keeps references to the two clickable views. unbind
 * reverses this by nulling every field and removing both listeners. unbind must follow
 * construction and may run only once, because a second call finds target already cleared and
 * throws.
 */
package com.raltedex.o2o.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.o2o.R;
import com.raltedex.o2o.appview.StoreCouponView;
import com.raltedex.o2o.view.DrawableCenterButton;
import com.sunfusheng.marqueeview.MarqueeView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and release its view
 * references later.
 */
public class StoreDetailOldActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private StoreDetailOldActivity target;

  /**
   * Kept so unbind can remove the click listener set on it; the same view also fills
   * target.rlTuanMore.
   */
  private View viewRlTuanMore;

  /**
   * The comment row has a click handler but no field on the target, so this reference is the only
   * way unbind can detach its listener.
   */
  private View viewRlComment;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set or
   * the required lookups fail.
   */
  @UiThread
  public StoreDetailOldActivity_ViewBinding(StoreDetailOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains these ids. Each required lookup throws
   * IllegalStateException naming the field when an id is missing or the view has a different type.
   * A layout change that drops or retypes one of these views therefore fails here, at bind time,
   * not later.
   */
  @UiThread
  public StoreDetailOldActivity_ViewBinding(final StoreDetailOldActivity target, View source) {
    this.target = target;

    // Reused for the two views that get click listeners.
    View view;
    // Lookup and cast in one step; the quoted text is used only in the error message when the
    // lookup fails.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.mrbStoreRate = Utils.findRequiredViewAsType(source, R.id.mrb_store_rate, "field 'mrbStoreRate'", MaterialRatingBar.class);
    target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvInstruct = Utils.findRequiredViewAsType(source, R.id.tv_instruct, "field 'tvInstruct'", TextView.class);
    target.dcbInfo = Utils.findRequiredViewAsType(source, R.id.dcb_info, "field 'dcbInfo'", DrawableCenterButton.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rlBuyOrder = Utils.findRequiredViewAsType(source, R.id.rl_buy_order, "field 'rlBuyOrder'", RelativeLayout.class);
    target.rlActivityPart1 = Utils.findRequiredViewAsType(source, R.id.rl_activity_part1, "field 'rlActivityPart1'", RelativeLayout.class);
    target.tvEventInstruct = Utils.findRequiredViewAsType(source, R.id.tv_event_instruct, "field 'tvEventInstruct'", TextView.class);
    target.gridLlActivity = Utils.findRequiredViewAsType(source, R.id.grid_ll_activity, "field 'gridLlActivity'", SDGridLinearLayout.class);
    target.rlTuanPart1 = Utils.findRequiredViewAsType(source, R.id.rl_tuan_part1, "field 'rlTuanPart1'", RelativeLayout.class);
    target.gridLlTuan = Utils.findRequiredViewAsType(source, R.id.grid_ll_tuan, "field 'gridLlTuan'", SDGridLinearLayout.class);
    target.tvTuanMore = Utils.findRequiredViewAsType(source, R.id.tv_tuan_more, "field 'tvTuanMore'", TextView.class);
    // This view is both a field and a click source, so it is found untyped first and then cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.rl_tuan_more, "field 'rlTuanMore' and method 'onClick'");
    target.rlTuanMore = Utils.castView(view, R.id.rl_tuan_more, "field 'rlTuanMore'", RelativeLayout.class);
    viewRlTuanMore = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the activity's single onClick must tell rl_tuan_more
        // and rl_comment apart, for example by id.
        target.onClick(p0);
      }
    });
    target.rlGoodsPart1 = Utils.findRequiredViewAsType(source, R.id.rl_goods_part1, "field 'rlGoodsPart1'", RelativeLayout.class);
    target.gridLlGoods = Utils.findRequiredViewAsType(source, R.id.grid_ll_goods, "field 'gridLlGoods'", SDGridLinearLayout.class);
    target.tvGoodsMore = Utils.findRequiredViewAsType(source, R.id.tv_goods_more, "field 'tvGoodsMore'", TextView.class);
    target.rlGoodsMore = Utils.findRequiredViewAsType(source, R.id.rl_goods_more, "field 'rlGoodsMore'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.mrbRate = Utils.findRequiredViewAsType(source, R.id.mrb_rate, "field 'mrbRate'", MaterialRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.gridLlCommentList = Utils.findRequiredViewAsType(source, R.id.grid_ll_comment_list, "field 'gridLlCommentList'", SDGridLinearLayout.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.rlAllComments = Utils.findRequiredViewAsType(source, R.id.rl_all_comments, "field 'rlAllComments'", RelativeLayout.class);
    // Both dividers are bound as plain View, so no type check or cast happens for them.
    target.viewDivider8dp = Utils.findRequiredView(source, R.id.view_divider_8dp, "field 'viewDivider8dp'");
    target.viewDivider1px = Utils.findRequiredView(source, R.id.view_divider_1px, "field 'viewDivider1px'");
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.gridLlStores = Utils.findRequiredViewAsType(source, R.id.grid_ll_stores, "field 'gridLlStores'", SDGridLinearLayout.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvStoreInstruct = Utils.findRequiredViewAsType(source, R.id.tv_store_instruct, "field 'tvStoreInstruct'", TextView.class);
    target.llStoreInstruct = Utils.findRequiredViewAsType(source, R.id.ll_store_instruct, "field 'llStoreInstruct'", LinearLayout.class);
    target.tvOtherStores = Utils.findRequiredViewAsType(source, R.id.tv_other_stores, "field 'tvOtherStores'", TextView.class);
    target.gridLlOtherStores = Utils.findRequiredViewAsType(source, R.id.grid_ll_other_stores, "field 'gridLlOtherStores'", SDGridLinearLayout.class);
    target.llOtherStores = Utils.findRequiredViewAsType(source, R.id.ll_other_stores, "field 'llOtherStores'", LinearLayout.class);
    target.viewPopup = Utils.findRequiredViewAsType(source, R.id.view_popup, "field 'viewPopup'", FrameLayout.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'llMainContainer'", LinearLayout.class);
    target.coupon_rv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'coupon_rv'", StoreCouponView.class);
    target.gridLlService = Utils.findRequiredViewAsType(source, R.id.grid_ll_service, "field 'gridLlService'", SDGridLinearLayout.class);
    target.rlServicePart1 = Utils.findRequiredViewAsType(source, R.id.rl_service_part1, "field 'rlServicePart1'", RelativeLayout.class);
    target.tvServiceMore = Utils.findRequiredViewAsType(source, R.id.tv_service_more, "field 'tvServiceMore'", TextView.class);
    target.rlServiceMore = Utils.findRequiredViewAsType(source, R.id.rl_service_more, "field 'rlServiceMore'", RelativeLayout.class);
    target.tv_img_count = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tv_img_count'", TextView.class);
    // Method-only binding: the view is not stored on the target and is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or these fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreDetailOldActivity target = this.target;
    // A second call throws here instead of touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is rejected even if a step below throws.
    this.target = null;

    // Nulling drops the activity's references to the view tree; reading any of these fields after
    // unbind gives null.
    target.ivIcon = null;
    target.mrbStoreRate = null;
    target.tvStoreScore = null;
    target.tvAverage = null;
    target.tvInstruct = null;
    target.dcbInfo = null;
    target.marqueeView = null;
    target.rlBuyOrder = null;
    target.rlActivityPart1 = null;
    target.tvEventInstruct = null;
    target.gridLlActivity = null;
    target.rlTuanPart1 = null;
    target.gridLlTuan = null;
    target.tvTuanMore = null;
    target.rlTuanMore = null;
    target.rlGoodsPart1 = null;
    target.gridLlGoods = null;
    target.tvGoodsMore = null;
    target.rlGoodsMore = null;
    target.tvComment = null;
    target.tvCommentCount = null;
    target.mrbRate = null;
    target.tvScore = null;
    target.gridLlCommentList = null;
    target.tvNoComment = null;
    target.rlAllComments = null;
    target.viewDivider8dp = null;
    target.viewDivider1px = null;
    target.tvLocation = null;
    target.tvCar = null;
    target.tvTel = null;
    target.gridLlStores = null;
    target.llStoreInfo = null;
    target.tvNoInfo = null;
    target.tvStoreInstruct = null;
    target.llStoreInstruct = null;
    target.tvOtherStores = null;
    target.gridLlOtherStores = null;
    target.llOtherStores = null;
    target.viewPopup = null;
    target.llMainContainer = null;
    target.coupon_rv = null;
    target.gridLlService = null;
    target.rlServicePart1 = null;
    target.tvServiceMore = null;
    target.rlServiceMore = null;
    target.tv_img_count = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    viewRlTuanMore.setOnClickListener(null);
    viewRlTuanMore = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
  }
}
