/*
 * Looks up 17 views by id and casts each into a field of the activity. It then finds three
 * clickable views, stores two of them in activity fields as well, and gives all three a debouncing
 * listener that calls onViewClicked. This object also keeps the three click views in its own
 * fields, because unbind needs them to remove the listeners after the activity fields are cleared.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

/**
 * Binds the views of ConsultationDetailActivity to its fields and routes three clicks to
 * onViewClicked, as ButterKnife's generated binding does; one instance serves one bind and one
 * unbind.
 */
public class ConsultationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ConsultationDetailActivity target;
  /**
   * Kept apart from the activity's fields so that unbind can remove listeners even after the
   * target fields are nulled; the third view has no activity field.
   */
  private View tvStartConsultConsultationDetailView;
  private View tvClickInputSuggConsultationDetailView;
  private View tvClickMedicalRecordConsultationDetailView;

  @UiThread
  public ConsultationDetailActivity_ViewBinding(ConsultationDetailActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationDetailActivity_ViewBinding(final ConsultationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type; the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvTimeConsultationDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_consultation_detail, "field 'tvTimeConsultationDetail'", TextView.class);
    target.tvSourcePersonConsultationDetail = Utils.findRequiredViewAsType(source, R.id.tv_sourcePerson_consultation_detail, "field 'tvSourcePersonConsultationDetail'", TextView.class);
    target.tvSourceOrganizeConsultationDetail = Utils.findRequiredViewAsType(source, R.id.tv_sourceOrganize_consultation_detail, "field 'tvSourceOrganizeConsultationDetail'", TextView.class);
    target.tvThirdDoctorConsultationDetail = Utils.findRequiredViewAsType(source, R.id.tv_thirdDoctor_consultation_detail, "field 'tvThirdDoctorConsultationDetail'", TextView.class);
    target.tvHospitalConsultationDetail = Utils.findRequiredViewAsType(source, R.id.tv_hospital_consultation_detail, "field 'tvHospitalConsultationDetail'", TextView.class);
    target.ivOldmanImageConsultationDetail = Utils.findRequiredViewAsType(source, R.id.iv_oldmanImage_consultation_detail, "field 'ivOldmanImageConsultationDetail'", ImageView.class);
    target.tvOldmanNameConsultationDetail = Utils.findRequiredViewAsType(source, R.id.tv_oldmanName_consultation_detail, "field 'tvOldmanNameConsultationDetail'", TextView.class);
    target.rvImageConsultationDetail = Utils.findRequiredViewAsType(source, R.id.rv_image_consultation_detail, "field 'rvImageConsultationDetail'", RecyclerView.class);
    target.rvVideoConsultationDetail = Utils.findRequiredViewAsType(source, R.id.rv_video_consultation_detail, "field 'rvVideoConsultationDetail'", RecyclerView.class);
    target.etSickHistoryConsultationDetail = Utils.findRequiredViewAsType(source, R.id.et_sickHistory_consultation_detail, "field 'etSickHistoryConsultationDetail'", EditText.class);
    target.etProblemConsultationDetail = Utils.findRequiredViewAsType(source, R.id.et_problem_consultation_detail, "field 'etProblemConsultationDetail'", EditText.class);
    // Bound as an EditText, so the layout view with this id must be an EditText or a subclass of
    // it.
    target.tvHintSuggConsultationDetail = Utils.findRequiredViewAsType(source, R.id.tv_hintSugg_consultation_detail, "field 'tvHintSuggConsultationDetail'", EditText.class);
    target.rvSuggConsultationDetail = Utils.findRequiredViewAsType(source, R.id.rv_sugg_consultation_detail, "field 'rvSuggConsultationDetail'", RecyclerView.class);
    target.tvStatusConsultationDetail = Utils.findRequiredViewAsType(source, R.id.tv_status_consultation_detail, "field 'tvStatusConsultationDetail'", TextView.class);
    target.linConsultSuggConsultationDetail = Utils.findRequiredViewAsType(source, R.id.lin_consult_sugg_consultation_detail, "field 'linConsultSuggConsultationDetail'", LinearLayout.class);
    // One local variable is reused for the three click views.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_startConsult_consultation_detail, "field 'tvStartConsultConsultationDetail' and method 'onViewClicked'");
    // Calling findRequiredView and then castView gives the same missing-view and wrong-type checks
    // as findRequiredViewAsType, while keeping the plain View for the listener.
    target.tvStartConsultConsultationDetail = Utils.castView(view, R.id.tv_startConsult_consultation_detail, "field 'tvStartConsultConsultationDetail'", TextView.class);
    tvStartConsultConsultationDetailView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs, so
    // a quick second tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final constructor parameter, not this.target, so it keeps calling the
        // activity until the listener is removed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clickInputSugg_consultation_detail, "field 'tvClickInputSuggConsultationDetail' and method 'onViewClicked'");
    target.tvClickInputSuggConsultationDetail = Utils.castView(view, R.id.tv_clickInputSugg_consultation_detail, "field 'tvClickInputSuggConsultationDetail'", TextView.class);
    tvClickInputSuggConsultationDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only a click target with no activity field, so unbind undoes only its listener.
    view = Utils.findRequiredView(source, R.id.tv_clickMedicalRecord_consultation_detail, "method 'onViewClicked'");
    tvClickMedicalRecordConsultationDetailView = view;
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
    ConsultationDetailActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; reading these fields after
    // unbind gives null.
    target.toolbar = null;
    target.tvMainTitle = null;
    target.tvTimeConsultationDetail = null;
    target.tvSourcePersonConsultationDetail = null;
    target.tvSourceOrganizeConsultationDetail = null;
    target.tvThirdDoctorConsultationDetail = null;
    target.tvHospitalConsultationDetail = null;
    target.ivOldmanImageConsultationDetail = null;
    target.tvOldmanNameConsultationDetail = null;
    target.rvImageConsultationDetail = null;
    target.rvVideoConsultationDetail = null;
    target.etSickHistoryConsultationDetail = null;
    target.etProblemConsultationDetail = null;
    target.tvHintSuggConsultationDetail = null;
    target.rvSuggConsultationDetail = null;
    target.tvStatusConsultationDetail = null;
    target.linConsultSuggConsultationDetail = null;
    target.tvStartConsultConsultationDetail = null;
    target.tvClickInputSuggConsultationDetail = null;

    // Removing the listeners stops late clicks from calling onViewClicked on a target that is no
    // longer bound.
    tvStartConsultConsultationDetailView.setOnClickListener(null);
    tvStartConsultConsultationDetailView = null;
    tvClickInputSuggConsultationDetailView.setOnClickListener(null);
    tvClickInputSuggConsultationDetailView = null;
    tvClickMedicalRecordConsultationDetailView.setOnClickListener(null);
    tvClickMedicalRecordConsultationDetailView = null;
  }
}
