/*
 * Binds the hospital name and position text views of a HospitalListRVAdapter row holder when the
 * holder is built, and releases them on unbind.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class HospitalListRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HospitalListRVAdapter.MyViewHolder target;

  @UiThread
  public HospitalListRVAdapter$MyViewHolder_ViewBinding(HospitalListRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the row layout lacks the id or holds a view of
    // another class.
    target.tvHospitalNameHospitalListItem = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName_hospital_list_item, "field 'tvHospitalNameHospitalListItem'", TextView.class);
    target.tvHospitalPositionHospitalListItem = Utils.findRequiredViewAsType(source, R.id.tv_hospitalPosition_hospital_list_item, "field 'tvHospitalPositionHospitalListItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListRVAdapter.MyViewHolder target = this.target;
    // Nulling target before clearing the fields means a repeated unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalNameHospitalListItem = null;
    target.tvHospitalPositionHospitalListItem = null;
  }
}
