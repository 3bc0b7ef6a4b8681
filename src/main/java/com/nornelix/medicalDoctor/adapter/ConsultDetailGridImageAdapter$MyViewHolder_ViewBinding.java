/*
 * Binds the two image views of a consultation-detail grid cell, the picture and the play icon, to
 * the image adapter's holder by id. The constructor fails if either view is missing from the
 * layout. unbind nulls both fields and the target, so it can run only once.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class ConsultDetailGridImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConsultDetailGridImageAdapter.MyViewHolder target;

  @UiThread
  public ConsultDetailGridImageAdapter$MyViewHolder_ViewBinding(
      ConsultDetailGridImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivImageConsultationDetailItem = Utils.findRequiredViewAsType(source, R.id.iv_image_consultation_detail_item, "field 'ivImageConsultationDetailItem'", ImageView.class);
    target.ivPlayIconConsultationDetailItem = Utils.findRequiredViewAsType(source, R.id.iv_playIcon_consultation_detail_item, "field 'ivPlayIconConsultationDetailItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDetailGridImageAdapter.MyViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageConsultationDetailItem = null;
    target.ivPlayIconConsultationDetailItem = null;
  }
}
