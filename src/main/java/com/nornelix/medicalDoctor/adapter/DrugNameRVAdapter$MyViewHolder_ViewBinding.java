/*
 * Wires the drug-name TextView of a DrugNameRVAdapter row holder to its view, and clears that link
 * on unbind. The holder's ButterKnife.bind call runs the constructor here.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class DrugNameRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DrugNameRVAdapter.MyViewHolder target;

  @UiThread
  public DrugNameRVAdapter$MyViewHolder_ViewBinding(DrugNameRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDrugNameDrugNameItem = Utils.findRequiredViewAsType(source, R.id.tv_drugName_drug_name_item, "field 'tvDrugNameDrugNameItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugNameRVAdapter.MyViewHolder target = this.target;
    // Clearing target before nulling the field makes a second unbind fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrugNameDrugNameItem = null;
  }
}
