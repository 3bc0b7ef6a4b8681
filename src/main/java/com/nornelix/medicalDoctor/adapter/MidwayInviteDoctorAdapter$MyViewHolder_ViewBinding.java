/*
 * Looks up the avatar and four text views of one row in MidwayInviteDoctorAdapter.MyViewHolder and
 * stores them in the holder's fields. unbind releases them and can succeed only once per binding.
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

public class MidwayInviteDoctorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; a null value later tells unbind that the bindings are already
   * cleared.
   */
  private MidwayInviteDoctorAdapter.MyViewHolder target;

  @UiThread
  public MidwayInviteDoctorAdapter$MyViewHolder_ViewBinding(MidwayInviteDoctorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an id missing from midway_invite_doctor_item, or a view of the
    // wrong class, throws an exception that names the quoted field.
    target.ivPersonIconMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_midway_invite_doctor_item, "field 'ivPersonIconMidwayInviteDoctorItem'", ImageView.class);
    target.tvDoctorNameMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_doctorName_midway_invite_doctor_item, "field 'tvDoctorNameMidwayInviteDoctorItem'", TextView.class);
    target.tvDepartMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_depart_midway_invite_doctor_item, "field 'tvDepartMidwayInviteDoctorItem'", TextView.class);
    target.tvPositionMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_position_midway_invite_doctor_item, "field 'tvPositionMidwayInviteDoctorItem'", TextView.class);
    target.tvHospitalMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_hospital_midway_invite_doctor_item, "field 'tvHospitalMidwayInviteDoctorItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MidwayInviteDoctorAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws here instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are dropped from the holder, so any later use of these fields throws a
    // NullPointerException.
    target.ivPersonIconMidwayInviteDoctorItem = null;
    target.tvDoctorNameMidwayInviteDoctorItem = null;
    target.tvDepartMidwayInviteDoctorItem = null;
    target.tvPositionMidwayInviteDoctorItem = null;
    target.tvHospitalMidwayInviteDoctorItem = null;
  }
}
