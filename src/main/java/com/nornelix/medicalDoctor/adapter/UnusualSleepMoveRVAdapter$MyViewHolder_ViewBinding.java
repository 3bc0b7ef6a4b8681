/*
 * Finds the ten row views for the sleep-move adapter's holder by id, stores them in the holder's
 * fields, and clears them again on unbind. The holder's call to ButterKnife.bind creates this
 * object. The holder is kept as target so unbind nulls exactly the fields that were filled.
 * Calling unbind again after the first call throws, because target is then null.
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
 * Implements Unbinder, the handle that ButterKnife.bind returns so the views can be released
 * later.
 */
public class UnusualSleepMoveRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null once unbind has run, which is how a repeated unbind is caught.
   */
  private UnusualSleepMoveRVAdapter.MyViewHolder target;

  /**
   * A missing id, or a view that is not the requested TextView or ImageView, makes
   * findRequiredViewAsType throw IllegalStateException naming the quoted field. The failure comes
   * at holder creation, so each of the ten ids must be present in the row layout.
   */
  @UiThread
  public UnusualSleepMoveRVAdapter$MyViewHolder_ViewBinding(
      UnusualSleepMoveRVAdapter.MyViewHolder target, View source) {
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
    UnusualSleepMoveRVAdapter.MyViewHolder target = this.target;
    // Turns a second unbind into an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first, so the binding reads as cleared before any field is touched.
    this.target = null;

    // Nulling the fields lets the row views be released even if the holder object lives on.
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
