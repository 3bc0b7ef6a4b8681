/*
 * Connects the group holder of DiagnosisAfterHeaderRVAdapter to its layout. The constructor finds
 * the group's title text view and the nested RecyclerView by id and assigns them to the holder,
 * and unbind nulls both fields. Each lookup throws if the id is missing or the view is of another
 * type. unbind works once; a second call throws because target has already been set to null.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class DiagnosisAfterHeaderRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DiagnosisAfterHeaderRVAdapter.MyViewHolder target;

  @UiThread
  public DiagnosisAfterHeaderRVAdapter$MyViewHolder_ViewBinding(
      DiagnosisAfterHeaderRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvNameFirstDiagnosisAfterItem = Utils.findRequiredViewAsType(source, R.id.tv_nameFirst_diagnosis_after_item, "field 'tvNameFirstDiagnosisAfterItem'", TextView.class);
    target.rvDiagnosisAfterItem = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis_after_item, "field 'rvDiagnosisAfterItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosisAfterHeaderRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameFirstDiagnosisAfterItem = null;
    target.rvDiagnosisAfterItem = null;
  }
}
