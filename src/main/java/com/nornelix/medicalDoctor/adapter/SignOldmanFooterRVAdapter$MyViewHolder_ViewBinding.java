/*
 * Fills the image field and the two text fields of a SignOldmanFooterRVAdapter row holder from its
 * layout, and nulls them again in unbind. unbind works once per instance; a second call throws
 * because the target is cleared on the first.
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

public class SignOldmanFooterRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignOldmanFooterRVAdapter.MyViewHolder target;

  @UiThread
  public SignOldmanFooterRVAdapter$MyViewHolder_ViewBinding(
      SignOldmanFooterRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when an id is missing from the layout
    // or has the wrong view type, so these ids must match item_sign_oldman_footer.
    target.ivPersonIconSignOldmanItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_sign_oldman_item, "field 'ivPersonIconSignOldmanItem'", ImageView.class);
    target.tvNameSignOldmanItem = Utils.findRequiredViewAsType(source, R.id.tv_name_sign_oldman_item, "field 'tvNameSignOldmanItem'", TextView.class);
    target.tvAddressSignOldmanItem = Utils.findRequiredViewAsType(source, R.id.tv_address_sign_oldman_item, "field 'tvAddressSignOldmanItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignOldmanFooterRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivPersonIconSignOldmanItem = null;
    target.tvNameSignOldmanItem = null;
    target.tvAddressSignOldmanItem = null;
  }
}
