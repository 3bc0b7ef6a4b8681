/*
 * Fills the heart-rate adapter's row holder with ten views found by id in the row view, and nulls
 * them again when unbinding. ButterKnife.bind in the holder's constructor creates this object. The
 * holder is kept as target so that unbind clears the same fields it filled. A second unbind
 * throws, because the first one leaves target null.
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

/**
 * Implements Unbinder, so the object returned from ButterKnife.bind can later release the holder's
 * views.
 */
public class UnusualHeartRateRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views; null after unbind, and unbind uses that null to detect a
   * repeat call.
   */
  private UnusualHeartRateRVAdapter.MyViewHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
   * absent from source or the view has another type. Any layout inflated for this holder must
   * therefore contain all ten ids.
   */
  @UiThread
  public UnusualHeartRateRVAdapter$MyViewHolder_ViewBinding(
      UnusualHeartRateRVAdapter.MyViewHolder target, View source) {
    this.target = target;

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
    UnusualHeartRateRVAdapter.MyViewHolder target = this.target;
    // Guards against unbinding twice, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding counts as released even if the holder is used
    // again.
    this.target = null;

    // Setting each field to null drops the holder's hold on the row's views.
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
