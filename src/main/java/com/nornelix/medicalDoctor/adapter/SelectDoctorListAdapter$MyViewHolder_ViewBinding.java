/*
 * Looks up the six views of a doctor-selection row (photo, name, department, title, hospital and
 * checkbox) and assigns them to the SelectDoctorListAdapter row holder. Unbind clears them again.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class SelectDoctorListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectDoctorListAdapter.MyViewHolder target;

  @UiThread
  public SelectDoctorListAdapter$MyViewHolder_ViewBinding(SelectDoctorListAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so unbind can reach it later; a null value here marks the binding as
    // already cleared.
    this.target = target;

    target.ivPersonIconSelectDoctorItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_select_doctor_item, "field 'ivPersonIconSelectDoctorItem'", ImageView.class);
    target.tvDoctorNameSelectDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_doctorName_select_doctor_item, "field 'tvDoctorNameSelectDoctorItem'", TextView.class);
    target.tvDepartSelectDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_depart_select_doctor_item, "field 'tvDepartSelectDoctorItem'", TextView.class);
    target.tvPositionSelectDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_position_select_doctor_item, "field 'tvPositionSelectDoctorItem'", TextView.class);
    target.tvHospitalSelectDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_hospital_select_doctor_item, "field 'tvHospitalSelectDoctorItem'", TextView.class);
    // Each required lookup throws if the id is missing from the row layout or its view is not of
    // the listed class, and the quoted field name is used to identify the failing field.
    target.cbSelectDoctorItem = Utils.findRequiredViewAsType(source, R.id.cb_select_doctor_item, "field 'cbSelectDoctorItem'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDoctorListAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call sees null and fails at the check
    // above.
    this.target = null;

    target.ivPersonIconSelectDoctorItem = null;
    target.tvDoctorNameSelectDoctorItem = null;
    target.tvDepartSelectDoctorItem = null;
    target.tvPositionSelectDoctorItem = null;
    target.tvHospitalSelectDoctorItem = null;
    target.cbSelectDoctorItem = null;
  }
}
