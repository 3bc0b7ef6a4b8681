/*
 * Binds SettingRoleActivity's five view fields to the layout and sends clicks on the switch-role
 * text, which is both a field and the click target, to the no-argument onViewClicked through a
 * DebouncingOnClickListener. unbind nulls the fields and removes that listener, and throws
 * IllegalStateException if called a second time.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class SettingRoleActivity_ViewBinding implements Unbinder {
  private SettingRoleActivity target;

  private View view2131297549;

  @UiThread
  public SettingRoleActivity_ViewBinding(SettingRoleActivity target) {
    // When no source view is given, lookups use the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingRoleActivity_ViewBinding(final SettingRoleActivity target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.ivCurrentRoleSettingRole = Utils.findRequiredViewAsType(source, R.id.iv_current_role_setting_role, "field 'ivCurrentRoleSettingRole'", ImageView.class);
    target.tvCurrentRoleSettingRole = Utils.findRequiredViewAsType(source, R.id.tv_current_role_setting_role, "field 'tvCurrentRoleSettingRole'", TextView.class);
    // One view serves both the field and the click handler, so it is found once and then passed to
    // castView, which throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_switch_role_setting_role, "field 'tvSwitchRoleSettingRole' and method 'onViewClicked'");
    target.tvSwitchRoleSettingRole = Utils.castView(view, R.id.tv_switch_role_setting_role, "field 'tvSwitchRoleSettingRole'", TextView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.ivCurrentRoleSettingRole = null;
    target.tvCurrentRoleSettingRole = null;
    target.tvSwitchRoleSettingRole = null;

    // Removing the listener drops its reference to target.
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
