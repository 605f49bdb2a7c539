/*
 * Binds ten views from GoodsDetailActivity's layout to its fields in the constructor and clears
 * them in unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches any root view it is given. One instance is tied to one target: after unbind it
 * holds no target, and a second unbind throws.
 */
package com.raltedex.o2o.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltedex.library.customview.SDViewPager;
import com.raltedex.o2o.R;
import com.raltedex.o2o.view.O2oTabMenuView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the window's top view, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The string names the field in that error message.
    target.vpg_content = Utils.findRequiredViewAsType(source, R.id.vpg_content, "field 'vpg_content'", SDViewPager.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.tabCart = Utils.findRequiredViewAsType(source, R.id.tab_cart, "field 'tabCart'", O2oTabMenuView.class);
    target.btnAddCart = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    // The buy-now field reads the id btn_bug_now, so the layout must use that exact id.
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btn_bug_now, "field 'btnBuyNow'", Button.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", O2oTabMenuView.class);
    target.tabService = Utils.findRequiredViewAsType(source, R.id.tab_service, "field 'tabService'", O2oTabMenuView.class);
    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", O2oTabMenuView.class);
    target.flCartContainer = Utils.findRequiredViewAsType(source, R.id.fl_cart_container, "field 'flCartContainer'", FrameLayout.class);
    target.btnPtBuyNow = Utils.findRequiredViewAsType(source, R.id.btn_pt_buy_now, "field 'btnPtBuyNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.vpg_content = null;
    target.tvCartNum = null;
    target.tabCart = null;
    target.btnAddCart = null;
    target.btnBuyNow = null;
    target.tabShop = null;
    target.tabService = null;
    target.tabCollect = null;
    target.flCartContainer = null;
    target.btnPtBuyNow = null;
  }
}
