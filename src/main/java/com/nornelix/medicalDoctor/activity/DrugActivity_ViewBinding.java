/*
 * Binds DrugActivity's title, toolbar, search field, list and refresh layout fields to views found
 * under a root view. No click bindings are made, so unbind only nulls those fields, and it may run
 * once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class DrugActivity_ViewBinding implements Unbinder {
  private DrugActivity target;

  @UiThread
  public DrugActivity_ViewBinding(DrugActivity target) {
    // With no explicit root, the window's decor view is searched, and each required id missing
    // from it throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugActivity_ViewBinding(DrugActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // The required lookups check type as well, so swapping the search field for a non-EditText in
    // the layout fails here.
    target.etSearchDrugSearch = Utils.findRequiredViewAsType(source, R.id.et_search_drug_search, "field 'etSearchDrugSearch'", EditText.class);
    target.rvDrugSearch = Utils.findRequiredViewAsType(source, R.id.rv_drug_search, "field 'rvDrugSearch'", RecyclerView.class);
    target.srlDrugSearch = Utils.findRequiredViewAsType(source, R.id.srl_drug_search, "field 'srlDrugSearch'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugActivity target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.etSearchDrugSearch = null;
    target.rvDrugSearch = null;
    target.srlDrugSearch = null;
  }
}
