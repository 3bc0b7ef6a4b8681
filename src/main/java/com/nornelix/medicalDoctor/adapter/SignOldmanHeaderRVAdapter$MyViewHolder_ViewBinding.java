/*
 * Fills the heading text and nested list fields of a SignOldmanHeaderRVAdapter row holder from its
 * layout and clears them in unbind. Only the first unbind succeeds; a later call throws because
 * the target is already null.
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

public class SignOldmanHeaderRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignOldmanHeaderRVAdapter.MyViewHolder target;

  @UiThread
  public SignOldmanHeaderRVAdapter$MyViewHolder_ViewBinding(
      SignOldmanHeaderRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail with an error naming the
    // quoted field, so the ids must stay in step with item_sign_oldman_header.
    target.tvNameFirstSignOldmanItem = Utils.findRequiredViewAsType(source, R.id.tv_nameFirst_sign_oldman_item, "field 'tvNameFirstSignOldmanItem'", TextView.class);
    target.rvSignOldmanItem = Utils.findRequiredViewAsType(source, R.id.rv_sign_oldman_item, "field 'rvSignOldmanItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignOldmanHeaderRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvNameFirstSignOldmanItem = null;
    target.rvSignOldmanItem = null;
  }
}
