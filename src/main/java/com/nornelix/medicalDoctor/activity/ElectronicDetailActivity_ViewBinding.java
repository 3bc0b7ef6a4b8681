/*
 * Connects ElectronicDetailActivity's thirteen @BindView fields to views in a layout, and clears
 * them again. The constructor looks up each id under a source view and stores the result in the
 * activity's package-private field. It fails at once if any view is missing or has the wrong type.
 * unbind nulls the same thirteen fields and can run only once per binding.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class ElectronicDetailActivity_ViewBinding implements Unbinder {
  private ElectronicDetailActivity target;

  @UiThread
  public ElectronicDetailActivity_ViewBinding(ElectronicDetailActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicDetailActivity_ViewBinding(ElectronicDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when a lookup fails.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // Every id here is required, so a layout without any one of them, this toolbar button
    // included, makes binding throw.
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btn_right'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.orderdiagnosis = Utils.findRequiredViewAsType(source, R.id.orderdiagnosis, "field 'orderdiagnosis'", TextView.class);
    target.receycler = Utils.findRequiredViewAsType(source, R.id.receycler, "field 'receycler'", RecyclerView.class);
    target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", TextView.class);
    target.orderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
    // The field named bug receives the iv_buy image that show toggles between VISIBLE and GONE.
    target.bug = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'bug'", ImageView.class);
    target.diagnose = Utils.findRequiredViewAsType(source, R.id.diagnose, "field 'diagnose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these fields after unbind will hit null references.
    target.tvMainTitle = null;
    target.toolbar = null;
    target.btn_right = null;
    target.userName = null;
    target.userSex = null;
    target.userAge = null;
    target.ordertime = null;
    target.orderdiagnosis = null;
    target.receycler = null;
    target.doctor = null;
    target.orderid = null;
    target.bug = null;
    target.diagnose = null;
  }
}
