/*
 * Binds the elder management screen's views into the activity. The constructor looks up the title
 * text, toolbar, right toolbar button, tab layout and view pager under a root view and writes them
 * into the activity's fields, then routes clicks on the right button to onViewClicked. unbind
 * undoes all of this and may run only once per binding.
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

public class SignOldmanManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SignOldmanManageActivity target;

  /**
   * The right toolbar button is kept here so unbind can detach its click listener.
   */
  private View view2131296368;

  @UiThread
  public SignOldmanManageActivity_ViewBinding(SignOldmanManageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignOldmanManageActivity_ViewBinding(final SignOldmanManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    view2131296368 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so onViewClicked is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xtlSignOldmanManage = Utils.findRequiredViewAsType(source, R.id.xtl_sign_oldman_manage, "field 'xtlSignOldmanManage'", XTabLayout.class);
    target.vpSignOldmanManage = Utils.findRequiredViewAsType(source, R.id.vp_sign_oldman_manage, "field 'vpSignOldmanManage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignOldmanManageActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.xtlSignOldmanManage = null;
    target.vpSignOldmanManage = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
