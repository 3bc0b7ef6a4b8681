/*
 * Looks up the ten views of one list row by resource id and stores each into the matching field of
 * UnusualSleepQualityRVAdapter.MyViewHolder, then clears those fields again in unbind. The
 * constructor fills every field in one pass, and unbind nulls them all and drops the holder
 * reference, so a second unbind on the same object throws instead of passing silently.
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

public class UnusualSleepQualityRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private UnusualSleepQualityRVAdapter.MyViewHolder target;

  @UiThread
  public UnusualSleepQualityRVAdapter$MyViewHolder_ViewBinding(UnusualSleepQualityRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted field name appears in that error, so a layout missing any of
    // these ids fails as soon as the holder is built.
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
    // Reading the field into a local and nulling it before clearing the views makes the first
    // unbind succeed and any later call throw at the check below.
    UnusualSleepQualityRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so code that still reads them after unbind
    // will hit a NullPointerException.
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
