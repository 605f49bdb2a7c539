/*
 * Binds an activity's layout views into its fields and wires five clickable views to its `onClick`
 * method, using ButterKnife's `Unbinder` contract. The constructor finds each view by resource id,
 * casts it to the field's type and stores it on the target. For clickable views it also keeps its
 * own reference and attaches a debouncing listener. `unbind` reverses all of this exactly once: it
 * clears the target's fields, then detaches and forgets the listeners.
 */
package com.raltedex.o2o.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.o2o.R;
import com.raltedex.o2o.view.ProgressLineView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; its being null is what marks the bindings as already
   * cleared.
   */
  private CouponDetailsActivity target;

  /**
   * Raw views kept only so `unbind` can detach their click listeners; the `rl_comment` view has no
   * field on the target, so `viewRlComment` is the only reference to it.
   */
  private View viewRlBranches;
  private View viewRlGoodsDetail;
  private View viewRlAllComments;
  private View viewBtnReceive;
  private View viewRlComment;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    // Each required lookup below throws if the id is absent or the view has another type, and its
    // message quotes the description string, so one missing view aborts the whole binding.
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRobbed = Utils.findRequiredViewAsType(source, R.id.tv_robbed, "field 'tvRobbed'", TextView.class);
    target.plvProgress = Utils.findRequiredViewAsType(source, R.id.plv_progress, "field 'plvProgress'", ProgressLineView.class);
    target.tvPointLimit = Utils.findRequiredViewAsType(source, R.id.tv_point_limit, "field 'tvPointLimit'", TextView.class);
    target.tvScoreLimit = Utils.findRequiredViewAsType(source, R.id.tv_score_limit, "field 'tvScoreLimit'", TextView.class);
    target.tvUserLimit = Utils.findRequiredViewAsType(source, R.id.tv_user_limit, "field 'tvUserLimit'", TextView.class);
    target.tvFormatExpire = Utils.findRequiredViewAsType(source, R.id.tv_format_expire, "field 'tvFormatExpire'", TextView.class);
    target.tvFormatEndTime = Utils.findRequiredViewAsType(source, R.id.tv_format_end_time, "field 'tvFormatEndTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvFar = Utils.findRequiredViewAsType(source, R.id.tv_far, "field 'tvFar'", TextView.class);
    target.rlShopInfo1 = Utils.findRequiredViewAsType(source, R.id.rl_shop_info_1, "field 'rlShopInfo1'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.rlShopInfo2 = Utils.findRequiredViewAsType(source, R.id.rl_shop_info_2, "field 'rlShopInfo2'", RelativeLayout.class);
    target.tvBranchCount = Utils.findRequiredViewAsType(source, R.id.tv_branch_count, "field 'tvBranchCount'", TextView.class);
    // Clickable views are found once as a plain `View`, cast separately into the target field,
    // then kept locally so the same instance can later have its listener removed.
    View view = Utils.findRequiredView(source, R.id.rl_branches, "field 'rlBranches' and method 'onClick'");
    target.rlBranches = Utils.castView(view, R.id.rl_branches, "field 'rlBranches'", RelativeLayout.class);
    viewRlBranches = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a fast double tap calls `onClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners forward to the same `target.onClick`, so that method must tell the
        // views apart, for example by the clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_detail, "field 'rlGoodsDetail' and method 'onClick'");
    target.rlGoodsDetail = Utils.castView(view, R.id.rl_goods_detail, "field 'rlGoodsDetail'", RelativeLayout.class);
    viewRlGoodsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.mrbRate = Utils.findRequiredViewAsType(source, R.id.mrb_rate, "field 'mrbRate'", MaterialRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.gridLlCommentList = Utils.findRequiredViewAsType(source, R.id.grid_ll_comment_list, "field 'gridLlCommentList'", SDGridLinearLayout.class);
    // The two divider fields are bound as plain `View` with no cast, so any view type under these
    // ids is accepted.
    target.viewDivider8dp = Utils.findRequiredView(source, R.id.view_divider_8dp, "field 'viewDivider8dp'");
    target.viewDivider1px = Utils.findRequiredView(source, R.id.view_divider_1px, "field 'viewDivider1px'");
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_comments, "field 'rlAllComments' and method 'onClick'");
    target.rlAllComments = Utils.castView(view, R.id.rl_all_comments, "field 'rlAllComments'", RelativeLayout.class);
    viewRlAllComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClick'");
    target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", Button.class);
    viewBtnReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_instructions_for_use = Utils.findRequiredViewAsType(source, R.id.ll_instructions_for_use, "field 'll_instructions_for_use'", LinearLayout.class);
    // `rl_comment` is bound only for its click: no target field receives it, which is why the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field so the nulling below still has the
    // activity to work on.
    CouponDetailsActivity target = this.target;
    // A second call finds `target` already null and throws. Calling `unbind` twice in a row raises
    // "Bindings already cleared." on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so if anything below throws, a later retry still fails fast instead of
    // running partly again.
    this.target = null;

    // Nulling every bound field lets the activity stop referencing views of a layout that is being
    // torn down.
    target.ivIcon = null;
    target.tvName = null;
    target.tvRobbed = null;
    target.plvProgress = null;
    target.tvPointLimit = null;
    target.tvScoreLimit = null;
    target.tvUserLimit = null;
    target.tvFormatExpire = null;
    target.tvFormatEndTime = null;
    target.tvShopName = null;
    target.tvFar = null;
    target.rlShopInfo1 = null;
    target.tvPosition = null;
    target.ivTel = null;
    target.rlShopInfo2 = null;
    target.tvBranchCount = null;
    target.rlBranches = null;
    target.tvGoodsDetail = null;
    target.rlGoodsDetail = null;
    target.tvComment = null;
    target.tvCommentCount = null;
    target.ivArrow = null;
    target.mrbRate = null;
    target.tvScore = null;
    target.gridLlCommentList = null;
    target.viewDivider8dp = null;
    target.viewDivider1px = null;
    target.tvNoComment = null;
    target.rlAllComments = null;
    target.btnReceive = null;
    target.ll_instructions_for_use = null;

    // Each anonymous listener captures `target`, so removing it keeps a surviving view from
    // holding the activity. The views are nulled after their listeners are removed because the
    // listener has to be detached through that same reference.
    viewRlBranches.setOnClickListener(null);
    viewRlBranches = null;
    viewRlGoodsDetail.setOnClickListener(null);
    viewRlGoodsDetail = null;
    viewRlAllComments.setOnClickListener(null);
    viewRlAllComments = null;
    viewBtnReceive.setOnClickListener(null);
    viewBtnReceive = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
  }
}
