/*
 * Binds the delete and image ImageViews of an image-grid cell holder to views found by id, and
 * nulls them in unbind; ButterKnife.bind in the holder's constructor looks this class up by name.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class ApplyConsultGridImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ApplyConsultGridImageAdapter.MyViewHolder target;

  @UiThread
  public ApplyConsultGridImageAdapter$MyViewHolder_ViewBinding(
      ApplyConsultGridImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view is not an ImageView.
    target.ivDeleteImageItem = Utils.findRequiredViewAsType(source, R.id.iv_delete_image_item, "field 'ivDeleteImageItem'", ImageView.class);
    target.ivAddImageItem = Utils.findRequiredViewAsType(source, R.id.iv_add_image_item, "field 'ivAddImageItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyConsultGridImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws at the null check.
    this.target = null;

    target.ivDeleteImageItem = null;
    target.ivAddImageItem = null;
  }
}
