/*
 * Binds SelectOldmanManageActivity's annotated fields to its layout views and releases them again.
 * The constructor resolves each required id to a typed view and links the toolbar's right button
 * to onViewClicked through a click listener. unbind may run only once; it nulls every field and
 * removes that listener.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class SelectOldmanManageActivity_ViewBinding implements Unbinder {
  private SelectOldmanManageActivity target;

  private View btnToolbarRightView;

  @UiThread
  public SelectOldmanManageActivity_ViewBinding(SelectOldmanManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOldmanManageActivity_ViewBinding(final SelectOldmanManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // The button is fetched untyped first so the same view can be cast for the field and also
    // given the click listener; keeping it in btnToolbarRightView lets unbind detach the listener
    // later.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onViewClicked takes no argument and only this
        // one view is bound to it.
        target.onViewClicked();
      }
    });
    target.xtlSignOldmanManage = Utils.findRequiredViewAsType(source, R.id.xtl_sign_oldman_manage, "field 'xtlSignOldmanManage'", XTabLayout.class);
    target.vpSignOldmanManage = Utils.findRequiredViewAsType(source, R.id.vp_sign_oldman_manage, "field 'vpSignOldmanManage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOldmanManageActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.xtlSignOldmanManage = null;
    target.vpSignOldmanManage = null;

    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
  }
}
