/*
 * Connects MultiConsultChooseDoctorActivity to the views of its layout. The constructor looks up
 * each required view by id, stores typed references in the activity's fields, and attaches
 * debounced click listeners that all forward to the activity's single onViewClicked(View) method.
 * Four clickable views are remembered in private fields so that unbind() can detach their
 * listeners later. The binding must be created after the activity's content view exists, and it
 * may be unbound only once; afterwards the activity's view fields are null and the four views no
 * longer call back into it.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class MultiConsultChooseDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private MultiConsultChooseDoctorActivity target;

  /**
   * Views that received click listeners, kept so unbind() can remove those listeners. The last two
   * have no matching activity field, so these are the only references the binding holds to them.
   */
  private View btnToolbarRightClickView;
  private View deleteClickView;
  private View linCheckOldmanClickView;
  private View linCheckFullDoctorClickView;

  @UiThread
  public MultiConsultChooseDoctorActivity_ViewBinding(MultiConsultChooseDoctorActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // window hierarchy. If this runs before the content view is set, the required lookups below
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiConsultChooseDoctorActivity_ViewBinding(final MultiConsultChooseDoctorActivity target,
                                                      View source) {
    this.target = target;

    // Each findRequiredView call throws if the id is absent from source, and the quoted
    // description names the field or method in that error. findRequiredViewAsType also casts the
    // view, failing if it has a different class.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled in the same frame, so a quick double tap runs onViewClicked once. All
    // four listeners pass the clicked view, so onViewClicked has to tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.rvTopSelectUserMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.rv_top_select_user_multi_consult_doctor, "field 'rvTopSelectUserMultiConsultDoctor'", RecyclerView.class);
    target.cbOldmanMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.cb_oldman_multi_consult_doctor, "field 'cbOldmanMultiConsultDoctor'", CheckBox.class);
    target.ivOldmanIconMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.iv_oldmanIcon_multi_consult_doctor, "field 'ivOldmanIconMultiConsultDoctor'", ImageView.class);
    target.tvOldmanNameMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_oldmanName_multi_consult_doctor, "field 'tvOldmanNameMultiConsultDoctor'", TextView.class);
    target.tvOldmanNameSignMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_oldmanNameSign_multi_consult_doctor, "field 'tvOldmanNameSignMultiConsultDoctor'", TextView.class);
    target.etSearchMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.et_search_multi_consult_doctor, "field 'etSearchMultiConsultDoctor'", EditText.class);
    target.rvDoctorMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor_multi_consult_doctor, "field 'rvDoctorMultiConsultDoctor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_multi_consult_doctor, "field 'ivDeleteMultiConsultDoctor' and method 'onViewClicked'");
    target.ivDeleteMultiConsultDoctor = Utils.castView(view, R.id.iv_delete_multi_consult_doctor, "field 'ivDeleteMultiConsultDoctor'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbFullDoctorMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.cb_fullDoctor_multi_consult_doctor, "field 'cbFullDoctorMultiConsultDoctor'", CheckBox.class);
    target.ivFullDoctorIconMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.iv_fullDoctorIcon_multi_consult_doctor, "field 'ivFullDoctorIconMultiConsultDoctor'", ImageView.class);
    target.tvFullDoctorNameMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_fullDoctorName_multi_consult_doctor, "field 'tvFullDoctorNameMultiConsultDoctor'", TextView.class);
    target.tvFullDoctorDepartMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_fullDoctorDepart_multi_consult_doctor, "field 'tvFullDoctorDepartMultiConsultDoctor'", TextView.class);
    target.tvFullDoctorPositionMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_fullDoctorPosition_multi_consult_doctor, "field 'tvFullDoctorPositionMultiConsultDoctor'", TextView.class);
    target.tvFullDoctorHospitalMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_fullDoctorHospital_multi_consult_doctor, "field 'tvFullDoctorHospitalMultiConsultDoctor'", TextView.class);
    target.linEmptyDoctorMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.lin_empty_doctor_multi_consult_doctor, "field 'linEmptyDoctorMultiConsultDoctor'", LinearLayout.class);
    target.srlDoctorMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.srl_doctor_multi_consult_doctor, "field 'srlDoctorMultiConsultDoctor'", SwipeRefreshLayout.class);
    // This row and the next are bound only for clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.lin_check_oldman_multi_consult_doctor, "method 'onViewClicked'");
    linCheckOldmanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_fullDoctor_multi_consult_doctor, "method 'onViewClicked'");
    linCheckFullDoctorClickView = view;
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
    MultiConsultChooseDoctorActivity target = this.target;
    // Throwing here makes a repeated unbind() fail at once instead of dereferencing click-view
    // fields that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the fields lets the views be released even while the activity object itself is still
    // referenced.
    target.tvMainTitle = null;
    target.btnToolbarRight = null;
    target.toolbar = null;
    target.rvTopSelectUserMultiConsultDoctor = null;
    target.cbOldmanMultiConsultDoctor = null;
    target.ivOldmanIconMultiConsultDoctor = null;
    target.tvOldmanNameMultiConsultDoctor = null;
    target.tvOldmanNameSignMultiConsultDoctor = null;
    target.etSearchMultiConsultDoctor = null;
    target.rvDoctorMultiConsultDoctor = null;
    target.ivDeleteMultiConsultDoctor = null;
    target.cbFullDoctorMultiConsultDoctor = null;
    target.ivFullDoctorIconMultiConsultDoctor = null;
    target.tvFullDoctorNameMultiConsultDoctor = null;
    target.tvFullDoctorDepartMultiConsultDoctor = null;
    target.tvFullDoctorPositionMultiConsultDoctor = null;
    target.tvFullDoctorHospitalMultiConsultDoctor = null;
    target.linEmptyDoctorMultiConsultDoctor = null;
    target.srlDoctorMultiConsultDoctor = null;

    // The anonymous listeners capture target, so each view would keep the activity reachable until
    // its listener is removed. The click-view fields are then dropped as well.
    btnToolbarRightClickView.setOnClickListener(null);
    btnToolbarRightClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    linCheckOldmanClickView.setOnClickListener(null);
    linCheckOldmanClickView = null;
    linCheckFullDoctorClickView.setOnClickListener(null);
    linCheckFullDoctorClickView = null;
  }
}
