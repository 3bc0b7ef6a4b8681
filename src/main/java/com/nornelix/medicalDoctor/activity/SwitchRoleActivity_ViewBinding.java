/*
 * Wires SwitchRoleActivity's annotated fields and its click handler to views in the layout, and
 * undoes that wiring on unbind. The one-argument constructor searches for every view under the
 * window's decor view. Each lookup fails at once if a required id is missing or has the wrong
 * type. The toolbar button and both role rows share one handler, onViewClicked, which then
 * switches on the clicked view's id.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class SwitchRoleActivity_ViewBinding implements Unbinder {
  private SwitchRoleActivity target;

  /**
   * The clickable views are kept here so unbind can drop their listeners. The two row views have
   * no field on the activity, so these are the only references to them.
   */
  private View btnToolbarRightView;
  private View linFullDoctorSwitchRoleView;
  private View linExpertDoctorSwitchRoleView;

  @UiThread
  public SwitchRoleActivity_ViewBinding(SwitchRoleActivity target) {
    // The activity's content must already be set, since every id is searched for under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchRoleActivity_ViewBinding(final SwitchRoleActivity target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.tvFullDoctorSwitchRole = Utils.findRequiredViewAsType(source, R.id.tv_full_doctor_switch_role, "field 'tvFullDoctorSwitchRole'", TextView.class);
    target.tvExpertDoctorSwitchRole = Utils.findRequiredViewAsType(source, R.id.tv_expert_doctor_switch_role, "field 'tvExpertDoctorSwitchRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    // The button is looked up once and used for both the field and the listener, so the error text
    // names both uses.
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    // The debouncing listener filters rapid repeated clicks before it forwards to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFullDoctorSwitchRole = Utils.findRequiredViewAsType(source, R.id.iv_full_doctor_switch_role, "field 'ivFullDoctorSwitchRole'", ImageView.class);
    target.ivExpertDoctorSwitchRole = Utils.findRequiredViewAsType(source, R.id.iv_expert_doctor_switch_role, "field 'ivExpertDoctorSwitchRole'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_full_doctor_switch_role, "method 'onViewClicked'");
    linFullDoctorSwitchRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_expert_doctor_switch_role, "method 'onViewClicked'");
    linExpertDoctorSwitchRoleView = view;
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
    SwitchRoleActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields and clearing the listeners lets the views and the activity be freed
    // independently after unbind.
    target.tvMainTitle = null;
    target.toolbar = null;
    target.tvFullDoctorSwitchRole = null;
    target.tvExpertDoctorSwitchRole = null;
    target.btnToolbarRight = null;
    target.ivFullDoctorSwitchRole = null;
    target.ivExpertDoctorSwitchRole = null;

    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
    linFullDoctorSwitchRoleView.setOnClickListener(null);
    linFullDoctorSwitchRoleView = null;
    linExpertDoctorSwitchRoleView.setOnClickListener(null);
    linExpertDoctorSwitchRoleView = null;
  }
}
