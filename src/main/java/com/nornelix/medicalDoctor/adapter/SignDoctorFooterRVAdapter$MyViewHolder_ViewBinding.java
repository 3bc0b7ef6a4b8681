/*
 * Fills the five views of a doctor footer row (photo, name, department, title and hospital) into
 * the SignDoctorFooterRVAdapter row holder. Unbind sets them back to null.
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

public class SignDoctorFooterRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignDoctorFooterRVAdapter.MyViewHolder target;

  @UiThread
  public SignDoctorFooterRVAdapter$MyViewHolder_ViewBinding(SignDoctorFooterRVAdapter.MyViewHolder target,
      View source) {
    // Held only so unbind can find the same holder; null means the binding has already been
    // cleared.
    this.target = target;

    target.ivPersonIconSignDoctorItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_sign_doctor_item, "field 'ivPersonIconSignDoctorItem'", ImageView.class);
    target.tvNameSignDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_name_sign_doctor_item, "field 'tvNameSignDoctorItem'", TextView.class);
    target.tvDepartSignDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_depart_sign_doctor_item, "field 'tvDepartSignDoctorItem'", TextView.class);
    target.tvPositionSignDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_position_sign_doctor_item, "field 'tvPositionSignDoctorItem'", TextView.class);
    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in its message.
    target.tvHospitalSignDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_hospital_sign_doctor_item, "field 'tvHospitalSignDoctorItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDoctorFooterRVAdapter.MyViewHolder target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivPersonIconSignDoctorItem = null;
    target.tvNameSignDoctorItem = null;
    target.tvDepartSignDoctorItem = null;
    target.tvPositionSignDoctorItem = null;
    target.tvHospitalSignDoctorItem = null;
  }
}
