/*
 * Finds the ten TextViews of one medication-record row by resource id and assigns them to the
 * matching fields of UseDrugRecordRVAdapter.MyViewHolder, and clears them in unbind. Binding
 * happens once in the constructor. unbind releases the holder reference before clearing the
 * fields, so it can succeed only once per instance.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class UseDrugRecordRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays set until unbind, which nulls it to mark the bindings as
   * gone.
   */
  private UseDrugRecordRVAdapter.MyViewHolder target;

  @UiThread
  public UseDrugRecordRVAdapter$MyViewHolder_ViewBinding(UseDrugRecordRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, naming
    // the quoted field in the error, so a layout without any one of these ids fails when the
    // holder is created.
    target.tvDoctorOrderTimeUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_doctorOrderTime_use_drug_record_item, "field 'tvDoctorOrderTimeUseDrugRecordItem'", TextView.class);
    target.tvDrugNameUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_drugName_use_drug_record_item, "field 'tvDrugNameUseDrugRecordItem'", TextView.class);
    target.tvFormatUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_format_use_drug_record_item, "field 'tvFormatUseDrugRecordItem'", TextView.class);
    target.tvProduceAreaUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_produceArea_use_drug_record_item, "field 'tvProduceAreaUseDrugRecordItem'", TextView.class);
    target.tvUseDrugWayUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_useDrugWay_use_drug_record_item, "field 'tvUseDrugWayUseDrugRecordItem'", TextView.class);
    target.tvUseDrugRateUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_useDrugRate_use_drug_record_item, "field 'tvUseDrugRateUseDrugRecordItem'", TextView.class);
    target.tvUseDrugAmountUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_useDrugAmount_use_drug_record_item, "field 'tvUseDrugAmountUseDrugRecordItem'", TextView.class);
    target.tvUseDrugTimeUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_useDrugTime_use_drug_record_item, "field 'tvUseDrugTimeUseDrugRecordItem'", TextView.class);
    // Bound like the others even though the adapter's onBindViewHolder never sets its text, so the
    // view keeps whatever the layout gives it.
    target.tvBozhehaoUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_bozhehao_use_drug_record_item, "field 'tvBozhehaoUseDrugRecordItem'", TextView.class);
    target.tvEndTimeUseDrugRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_endTime_use_drug_record_item, "field 'tvEndTimeUseDrugRecordItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields means a second unbind finds null and throws
    // IllegalStateException.
    UseDrugRecordRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder keeps no view references afterwards; any read of these fields after unbind gets
    // null.
    target.tvDoctorOrderTimeUseDrugRecordItem = null;
    target.tvDrugNameUseDrugRecordItem = null;
    target.tvFormatUseDrugRecordItem = null;
    target.tvProduceAreaUseDrugRecordItem = null;
    target.tvUseDrugWayUseDrugRecordItem = null;
    target.tvUseDrugRateUseDrugRecordItem = null;
    target.tvUseDrugAmountUseDrugRecordItem = null;
    target.tvUseDrugTimeUseDrugRecordItem = null;
    target.tvBozhehaoUseDrugRecordItem = null;
    target.tvEndTimeUseDrugRecordItem = null;
  }
}
