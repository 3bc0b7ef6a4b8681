/*
 * Connects SettingActivity to its layout through ButterKnife. The constructor finds each required
 * view in source, stores five of them into the activity's @BindView fields, and gives six
 * clickable views a DebouncingOnClickListener that forwards the clicked view to onViewClicked. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * activity fields and the listeners once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks this binding as already released.
   */
  private SettingActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131296857;

  private View view2131296866;

  private View view2131296831;

  private View view2131296353;

  private View view2131296765;

  private View view2131296768;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit source, lookups search the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // type. The quoted description is used only in that exception's message.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.tvVersionCodeSetting = Utils.findRequiredViewAsType(source, R.id.tv_versionCode_setting, "field 'tvVersionCodeSetting'", TextView.class);
    target.tvSwitchRoleSetting = Utils.findRequiredViewAsType(source, R.id.tv_switch_role_setting, "field 'tvSwitchRoleSetting'", TextView.class);
    target.tvCustomerTeleNumberSetting = Utils.findRequiredViewAsType(source, R.id.tv_customerTeleNumber_setting, "field 'tvCustomerTeleNumberSetting'", TextView.class);
    // The local view variable is reused for each click target before being stored in that target's
    // own field.
    view = Utils.findRequiredView(source, R.id.lin_switch_role_setting, "method 'onViewClicked'");
    view2131296857 = view;
    // The debouncing listener drops a rapid repeat click, so one burst of taps does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_updateVersion_setting, "method 'onViewClicked'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_modifyPassword_setting, "method 'onViewClicked'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exitLogin_setting, "method 'onViewClicked'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_companyIntroduce_setting, "method 'onViewClicked'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_customerTelephone_setting, "method 'onViewClicked'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.tvVersionCodeSetting = null;
    target.tvSwitchRoleSetting = null;
    target.tvCustomerTeleNumberSetting = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references target.
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
