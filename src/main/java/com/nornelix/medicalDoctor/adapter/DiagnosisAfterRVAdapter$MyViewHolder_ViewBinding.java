/*
 * Connects the row holder of DiagnosisAfterRVAdapter to its layout, using the same row ids as
 * DiagnosisAfterFooterRVAdapter. The constructor finds the portrait image, the name and address
 * text views and the phone and video icons, and unbind nulls all five fields.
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

public class DiagnosisAfterRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DiagnosisAfterRVAdapter.MyViewHolder target;

  @UiThread
  public DiagnosisAfterRVAdapter$MyViewHolder_ViewBinding(DiagnosisAfterRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw an exception whose message
    // names the field from the description string.
    target.ivPersonIconDiagnosisAfterItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_diagnosis_after_item, "field 'ivPersonIconDiagnosisAfterItem'", ImageView.class);
    target.tvNameDiagnosisAfterItem = Utils.findRequiredViewAsType(source, R.id.tv_name_diagnosis_after_item, "field 'tvNameDiagnosisAfterItem'", TextView.class);
    target.tvAddressDiagnosisAfterItem = Utils.findRequiredViewAsType(source, R.id.tv_address_diagnosis_after_item, "field 'tvAddressDiagnosisAfterItem'", TextView.class);
    target.ivTeleDiagnosisAfterItem = Utils.findRequiredViewAsType(source, R.id.iv_tele_diagnosis_after_item, "field 'ivTeleDiagnosisAfterItem'", ImageView.class);
    target.ivVideoDiagnosisAfterItem = Utils.findRequiredViewAsType(source, R.id.iv_video_diagnosis_after_item, "field 'ivVideoDiagnosisAfterItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosisAfterRVAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so unbind must run at most once; a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonIconDiagnosisAfterItem = null;
    target.tvNameDiagnosisAfterItem = null;
    target.tvAddressDiagnosisAfterItem = null;
    target.ivTeleDiagnosisAfterItem = null;
    target.ivVideoDiagnosisAfterItem = null;
  }
}
