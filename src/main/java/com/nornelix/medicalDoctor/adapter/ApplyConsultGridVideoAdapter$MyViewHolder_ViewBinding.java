/*
 * Fills the three image fields of an ApplyConsultGridVideoAdapter row holder with views found by
 * id in the row's root view, and clears them again on unbind.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class ApplyConsultGridVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ApplyConsultGridVideoAdapter.MyViewHolder target;

  @UiThread
  public ApplyConsultGridVideoAdapter$MyViewHolder_ViewBinding(
      ApplyConsultGridVideoAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not an ImageView; the
    // quoted field name is used in that error message.
    target.ivAddVideoItem = Utils.findRequiredViewAsType(source, R.id.iv_add_video_item, "field 'ivAddVideoItem'", ImageView.class);
    target.ivDeleteVideoItem = Utils.findRequiredViewAsType(source, R.id.iv_delete_video_item, "field 'ivDeleteVideoItem'", ImageView.class);
    target.ivPlayIconVideoItem = Utils.findRequiredViewAsType(source, R.id.iv_playIcon_video_item, "field 'ivPlayIconVideoItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyConsultGridVideoAdapter.MyViewHolder target = this.target;
    // Clearing target first means a second unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddVideoItem = null;
    target.ivDeleteVideoItem = null;
    target.ivPlayIconVideoItem = null;
  }
}
