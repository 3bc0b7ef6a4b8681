/*
 * Connects ElectronicCaseActivity's four @BindView fields to views in a layout, and clears them
 * again. The constructor looks up each id under a source view and stores the result in the
 * activity's package-private field. The lookup fails if a view is missing or has the wrong type.
 * unbind nulls the same four fields and works only once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class ElectronicCaseActivity_ViewBinding implements Unbinder {
  private ElectronicCaseActivity target;

  @UiThread
  public ElectronicCaseActivity_ViewBinding(ElectronicCaseActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicCaseActivity_ViewBinding(ElectronicCaseActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the failure message when the id is missing or has the
    // wrong type.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hospital_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_hospital_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicCaseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
