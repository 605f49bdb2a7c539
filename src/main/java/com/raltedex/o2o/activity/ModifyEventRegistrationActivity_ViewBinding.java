/*
 * Wires ModifyEventRegistrationActivity's views. The constructor finds the grid and the button in
 * the source view and stores them in the activity's fields. Button clicks call onClick through a
 * debouncing listener. unbind clears those fields and the listener, and may run only once.
 */
package com.raltedex.o2o.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.o2o.R;

public class ModifyEventRegistrationActivity_ViewBinding implements Unbinder {
  private ModifyEventRegistrationActivity target;

  private View btnModifyView;

  @UiThread
  public ModifyEventRegistrationActivity_ViewBinding(ModifyEventRegistrationActivity target) {
    // When no source view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyEventRegistrationActivity_ViewBinding(final ModifyEventRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mGridLinearLayout = Utils.findRequiredViewAsType(source, R.id.grid_ll_info, "field 'mGridLinearLayout'", SDGridLinearLayout.class);
    // The button view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'onClick'");
    target.mBtnModify = Utils.castView(view, R.id.btn_modify, "field 'mBtnModify'", Button.class);
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyEventRegistrationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridLinearLayout = null;
    target.mBtnModify = null;

    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
