/*
 * Finds the six views of the complaint screen by id under a root view and assigns them to the
 * activity's fields, then nulls them again on unbind. When only the activity is given, the search
 * root is its window decor view. Every id must be present with the stated type, or construction
 * fails.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class PatientComplaintActivity_ViewBinding implements Unbinder {
  private PatientComplaintActivity target;

  @UiThread
  public PatientComplaintActivity_ViewBinding(PatientComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientComplaintActivity_ViewBinding(PatientComplaintActivity target, View source) {
    this.target = target;

    // Each call throws if the view is absent or of another type, and the quoted name appears in
    // that message.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btn_right'", Button.class);
    target.nameSexAge = Utils.findRequiredViewAsType(source, R.id.name_sex_age, "field 'nameSexAge'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientComplaintActivity target = this.target;
    // Guards against a repeated unbind: the first call clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btn_right = null;
    target.nameSexAge = null;
    target.content = null;
    target.recycler = null;
  }
}
