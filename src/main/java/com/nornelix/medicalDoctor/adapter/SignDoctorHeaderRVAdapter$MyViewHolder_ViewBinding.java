/*
 * Fills the two view fields of a SignDoctorHeaderRVAdapter row holder from its inflated layout and
 * clears them again in unbind. The constructor must run before the holder's fields are read.
 * unbind works once per instance: the stored target is nulled on the first call, so a second call
 * throws.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class SignDoctorHeaderRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignDoctorHeaderRVAdapter.MyViewHolder target;

  @UiThread
  public SignDoctorHeaderRVAdapter$MyViewHolder_ViewBinding(
      SignDoctorHeaderRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the layout lacks that id or holds
    // a view of another type, so these ids and the row layout must change together.
    target.tvNameFirstSignOldmanItem = Utils.findRequiredViewAsType(source, R.id.tv_nameFirst_sign_oldman_item, "field 'tvNameFirstSignOldmanItem'", TextView.class);
    target.rvSignOldmanItem = Utils.findRequiredViewAsType(source, R.id.rv_sign_oldman_item, "field 'rvSignOldmanItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDoctorHeaderRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what lets a repeated unbind reach the check
    // above.
    this.target = null;

    target.tvNameFirstSignOldmanItem = null;
    target.rvSignOldmanItem = null;
  }
}
