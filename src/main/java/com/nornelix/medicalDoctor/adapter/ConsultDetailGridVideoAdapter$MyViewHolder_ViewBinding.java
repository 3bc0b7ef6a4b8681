/*
 * Binds the two image views of a consultation-detail grid cell, the preview picture and the play
 * icon, to the video adapter's holder by id, failing in the constructor if either is missing.
 * unbind clears both fields and the target.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class ConsultDetailGridVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConsultDetailGridVideoAdapter.MyViewHolder target;

  @UiThread
  public ConsultDetailGridVideoAdapter$MyViewHolder_ViewBinding(
      ConsultDetailGridVideoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivImageConsultationDetailItem = Utils.findRequiredViewAsType(source, R.id.iv_image_consultation_detail_item, "field 'ivImageConsultationDetailItem'", ImageView.class);
    target.ivPlayIconConsultationDetailItem = Utils.findRequiredViewAsType(source, R.id.iv_playIcon_consultation_detail_item, "field 'ivPlayIconConsultationDetailItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDetailGridVideoAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageConsultationDetailItem = null;
    target.ivPlayIconConsultationDetailItem = null;
  }
}
