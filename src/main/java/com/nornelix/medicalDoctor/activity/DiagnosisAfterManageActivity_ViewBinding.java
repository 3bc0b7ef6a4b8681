/*
 * Binds DiagnosisAfterManageActivity's title, toolbar, right button, tab layout and pager fields
 * under a root view, and routes the right button's clicks to the activity's no-argument
 * onViewClicked. unbind nulls those fields, detaches the click listener and may run only once.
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

public class DiagnosisAfterManageActivity_ViewBinding implements Unbinder {
  private DiagnosisAfterManageActivity target;

  /**
   * Kept so unbind can still reach the button and remove its listener after the activity's own
   * field is nulled.
   */
  private View btnToolbarRightView;

  @UiThread
  public DiagnosisAfterManageActivity_ViewBinding(DiagnosisAfterManageActivity target) {
    // With no explicit root, the window's decor view is searched for every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosisAfterManageActivity_ViewBinding(final DiagnosisAfterManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // The description names both the field and the method, so a missing button reports both
    // bindings in the exception text.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so
    // FollowUpRecordActivity is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click goes to the no-argument overload, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.xtlSignOldmanManage = Utils.findRequiredViewAsType(source, R.id.xtl_sign_oldman_manage, "field 'xtlSignOldmanManage'", XTabLayout.class);
    target.vpSignOldmanManage = Utils.findRequiredViewAsType(source, R.id.vp_sign_oldman_manage, "field 'vpSignOldmanManage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosisAfterManageActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.xtlSignOldmanManage = null;
    target.vpSignOldmanManage = null;

    // Detaching the listener drops the reference the anonymous class holds to the activity.
    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
  }
}
