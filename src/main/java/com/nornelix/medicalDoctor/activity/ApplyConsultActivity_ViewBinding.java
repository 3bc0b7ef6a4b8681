/*
 * Binds the views of an ApplyConsultActivity layout to that activity's fields, and sends clicks on
 * three views to its onViewClicked method. The constructor finds each view by id under a root
 * view, casts it, stores it on the target and attaches debouncing click listeners. It keeps its
 * own references to the clickable views so that unbind can detach those listeners later. unbind
 * must come after construction and can run only once, because it clears the target and then every
 * bound field.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class ApplyConsultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private ApplyConsultActivity target;

  /**
   * Kept only so that unbind can remove the listener; the same holds for the two layout views
   * below.
   */
  private View btnToolbarRightView;

  private View linSelectDoctorApplyConsultView;

  private View linSelectOldmanApplyConsultView;

  @UiThread
  public ApplyConsultActivity_ViewBinding(ApplyConsultActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyConsultActivity_ViewBinding(final ApplyConsultActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    // The debouncing listener drops extra taps that arrive in a burst. It passes the tapped view
    // on, so the single onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.tvDoctorNameApplyConsult = Utils.findRequiredViewAsType(source, R.id.tv_doctorName_apply_consult, "field 'tvDoctorNameApplyConsult'", TextView.class);
    target.tvOldmanNameApplyConsult = Utils.findRequiredViewAsType(source, R.id.tv_oldmanName_apply_consult, "field 'tvOldmanNameApplyConsult'", TextView.class);
    target.rvImageApplyConsult = Utils.findRequiredViewAsType(source, R.id.rv_image_apply_consult, "field 'rvImageApplyConsult'", RecyclerView.class);
    target.rvVideoApplyConsult = Utils.findRequiredViewAsType(source, R.id.rv_video_apply_consult, "field 'rvVideoApplyConsult'", RecyclerView.class);
    target.etSickHistoryApplyConsult = Utils.findRequiredViewAsType(source, R.id.et_sickHistory_apply_consult, "field 'etSickHistoryApplyConsult'", EditText.class);
    target.etProblemApplyConsult = Utils.findRequiredViewAsType(source, R.id.et_problem_apply_consult, "field 'etProblemApplyConsult'", EditText.class);
    target.linLayoutApplyConsult = Utils.findRequiredViewAsType(source, R.id.lin_layout_apply_consult, "field 'linLayoutApplyConsult'", LinearLayout.class);
    target.svApplyConsult = Utils.findRequiredViewAsType(source, R.id.sv_apply_consult, "field 'svApplyConsult'", LinearLayout.class);
    // This view is wired only for clicks and has no field on the target, which is why its
    // reference lives in this class.
    view = Utils.findRequiredView(source, R.id.lin_select_doctor_apply_consult, "method 'onViewClicked'");
    linSelectDoctorApplyConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_select_oldman_apply_consult, "method 'onViewClicked'");
    linSelectOldmanApplyConsultView = view;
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
    ApplyConsultActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.btnToolbarRight = null;
    target.toolbar = null;
    target.tvDoctorNameApplyConsult = null;
    target.tvOldmanNameApplyConsult = null;
    target.rvImageApplyConsult = null;
    target.rvVideoApplyConsult = null;
    target.etSickHistoryApplyConsult = null;
    target.etProblemApplyConsult = null;
    target.linLayoutApplyConsult = null;
    target.svApplyConsult = null;

    // Detaching the listeners stops the views from holding anonymous listeners that reference the
    // target after release.
    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
    linSelectDoctorApplyConsultView.setOnClickListener(null);
    linSelectDoctorApplyConsultView = null;
    linSelectOldmanApplyConsultView.setOnClickListener(null);
    linSelectOldmanApplyConsultView = null;
  }
}
