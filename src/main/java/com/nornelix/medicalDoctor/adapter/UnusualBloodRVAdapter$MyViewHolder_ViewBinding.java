/*
 * Looks up the ten views of an UnusualBloodRVAdapter row by id and assigns them to the matching
 * MyViewHolder fields. These are the measure time, avatar, name, medical record, high and low
 * pressure values, and their titles and units. unbind drops the holder reference first and then
 * nulls every field, which makes a second call throw.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class UnusualBloodRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnusualBloodRVAdapter.MyViewHolder target;

  @UiThread
  public UnusualBloodRVAdapter$MyViewHolder_ViewBinding(UnusualBloodRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not the requested
    // class. The quoted field name appears in that error.
    target.tvMeasureTimeUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_measureTime_unusual_blood_item, "field 'tvMeasureTimeUnusualBloodItem'", TextView.class);
    target.ivPersonIconUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_unusual_blood_item, "field 'ivPersonIconUnusualBloodItem'", ImageView.class);
    target.tvNameUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_name_unusual_blood_item, "field 'tvNameUnusualBloodItem'", TextView.class);
    target.tvMedicalRecordUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_medicalRecord_unusual_blood_item, "field 'tvMedicalRecordUnusualBloodItem'", TextView.class);
    target.tvHighPressureUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_highPressure_unusual_blood_item, "field 'tvHighPressureUnusualBloodItem'", TextView.class);
    target.tvLowPressureUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_lowPressure_unusual_blood_item, "field 'tvLowPressureUnusualBloodItem'", TextView.class);
    target.tvHighTitleUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_highTitle_unusual_blood_item, "field 'tvHighTitleUnusualBloodItem'", TextView.class);
    target.tvHighUnitUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_highUnit_unusual_blood_item, "field 'tvHighUnitUnusualBloodItem'", TextView.class);
    target.tvLowTitleUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_lowTitle_unusual_blood_item, "field 'tvLowTitleUnusualBloodItem'", TextView.class);
    target.tvLowUnitUnusualBloodItem = Utils.findRequiredViewAsType(source, R.id.tv_lowUnit_unusual_blood_item, "field 'tvLowUnitUnusualBloodItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusualBloodRVAdapter.MyViewHolder target = this.target;
    // target is null only after a previous unbind, so reaching this throw means the bindings were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeasureTimeUnusualBloodItem = null;
    target.ivPersonIconUnusualBloodItem = null;
    target.tvNameUnusualBloodItem = null;
    target.tvMedicalRecordUnusualBloodItem = null;
    target.tvHighPressureUnusualBloodItem = null;
    target.tvLowPressureUnusualBloodItem = null;
    target.tvHighTitleUnusualBloodItem = null;
    target.tvHighUnitUnusualBloodItem = null;
    target.tvLowTitleUnusualBloodItem = null;
    target.tvLowUnitUnusualBloodItem = null;
  }
}
