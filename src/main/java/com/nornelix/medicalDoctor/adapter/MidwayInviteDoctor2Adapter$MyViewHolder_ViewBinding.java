/*
 * Binds the five views of one doctor row in MidwayInviteDoctor2Adapter.MyViewHolder by id, and
 * clears them again. The constructor finds each view under the row's root view and stores it in
 * the holder's field. unbind nulls those fields and can succeed only once per binding.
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

public class MidwayInviteDoctor2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private MidwayInviteDoctor2Adapter.MyViewHolder target;

  @UiThread
  public MidwayInviteDoctor2Adapter$MyViewHolder_ViewBinding(MidwayInviteDoctor2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted field name is used in that error message.
    target.ivPersonIconMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_midway_invite_doctor_item, "field 'ivPersonIconMidwayInviteDoctorItem'", ImageView.class);
    target.tvDoctorNameMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_doctorName_midway_invite_doctor_item, "field 'tvDoctorNameMidwayInviteDoctorItem'", TextView.class);
    target.tvDepartMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_depart_midway_invite_doctor_item, "field 'tvDepartMidwayInviteDoctorItem'", TextView.class);
    target.tvPositionMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_position_midway_invite_doctor_item, "field 'tvPositionMidwayInviteDoctorItem'", TextView.class);
    target.tvHospitalMidwayInviteDoctorItem = Utils.findRequiredViewAsType(source, R.id.tv_hospital_midway_invite_doctor_item, "field 'tvHospitalMidwayInviteDoctorItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MidwayInviteDoctor2Adapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads these holder fields gets null and throws a NullPointerException
    // on use.
    target.ivPersonIconMidwayInviteDoctorItem = null;
    target.tvDoctorNameMidwayInviteDoctorItem = null;
    target.tvDepartMidwayInviteDoctorItem = null;
    target.tvPositionMidwayInviteDoctorItem = null;
    target.tvHospitalMidwayInviteDoctorItem = null;
  }
}
