/*
 * Looks up the ten view fields of the breath adapter's row holder by id in the row view, and
 * clears them again on unbind. The constructor runs when the holder calls ButterKnife.bind. It
 * keeps the holder as target so that unbind can null those same fields later. unbind may run once
 * per binding, because a second call finds target already null and throws.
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
 * Implements Unbinder, so whoever keeps the object returned by ButterKnife.bind can release the
 * views through unbind.
 */
public class UnusualBreathRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, and that null is what marks this binding
   * as cleared.
   */
  private UnusualBreathRVAdapter.MyViewHolder target;

  /**
   * Each findRequiredViewAsType call searches the source view's subtree for the id and casts the
   * result. A missing id or a view of another type throws IllegalStateException with the quoted
   * field description, so a layout that lacks any of these ids fails when the holder is created.
   */
  @UiThread
  public UnusualBreathRVAdapter$MyViewHolder_ViewBinding(UnusualBreathRVAdapter.MyViewHolder target,
      View source) {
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
    UnusualBreathRVAdapter.MyViewHolder target = this.target;
    // Makes a repeated unbind fail loudly rather than silently clearing a holder it no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views, so a holder that outlives
    // its row does not keep the view tree alive.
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
