/*
 * Binds the views of ApplyConsultationActivity by id and wires four clickable views to its
 * handlers. The thumbnail calls getvideo, the delete row calls lldel, the add-doctor view calls
 * adddoctor and the submit view calls sub. The constructor must run before any of these handlers
 * can fire. unbind reverses it exactly once, by nulling the target's fields and detaching each
 * listener.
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

public class ApplyConsultationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private ApplyConsultationActivity target;

  /**
   * Kept so that unbind can remove the click listener; the same holds for the three views below.
   */
  private View fivView;

  private View lldelView;

  private View addoctorView;

  private View subView;

  @UiThread
  public ApplyConsultationActivity_ViewBinding(ApplyConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyConsultationActivity_ViewBinding(final ApplyConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The thumbnail is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.fiv, "field 'iv_fiv' and method 'getvideo'");
    target.iv_fiv = Utils.castView(view, R.id.fiv, "field 'iv_fiv'", ImageView.class);
    fivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getvideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'lldel' and method 'lldel'");
    target.lldel = Utils.castView(view, R.id.ll_del, "field 'lldel'", LinearLayout.class);
    lldelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lldel();
      }
    });
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", TextView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.et_medical_history, "field 'history'", EditText.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'question'", EditText.class);
    // Clickable only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.addoctor, "method 'adddoctor'");
    addoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adddoctor();
      }
    });
    // The debouncing listener drops repeated taps that arrive in a burst, so one burst of taps on
    // submit runs sub only once.
    view = Utils.findRequiredView(source, R.id.sub, "method 'sub'");
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sub();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyConsultationActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_fiv = null;
    target.lldel = null;
    target.tv_duration = null;
    target.doctor = null;
    target.history = null;
    target.question = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    fivView.setOnClickListener(null);
    fivView = null;
    lldelView.setOnClickListener(null);
    lldelView = null;
    addoctorView.setOnClickListener(null);
    addoctorView = null;
    subView.setOnClickListener(null);
    subView = null;
  }
}
