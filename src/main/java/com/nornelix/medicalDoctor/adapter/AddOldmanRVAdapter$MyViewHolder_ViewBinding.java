/*
 * Fills the four view fields of an add-oldman row holder (two ImageViews and two TextViews) from
 * views found by id in the row, and nulls them in unbind; ButterKnife.bind in the holder's
 * constructor looks this class up by name.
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

public class AddOldmanRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddOldmanRVAdapter.MyViewHolder target;

  @UiThread
  public AddOldmanRVAdapter$MyViewHolder_ViewBinding(AddOldmanRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, so each id must
    // exist in the row layout with the stated class.
    target.ivPersonIconAddOldmanItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_add_oldman_item, "field 'ivPersonIconAddOldmanItem'", ImageView.class);
    target.tvNameAddOldmanItem = Utils.findRequiredViewAsType(source, R.id.tv_name_add_oldman_item, "field 'tvNameAddOldmanItem'", TextView.class);
    target.tvAddressAddOldmanItem = Utils.findRequiredViewAsType(source, R.id.tv_address_add_oldman_item, "field 'tvAddressAddOldmanItem'", TextView.class);
    target.ivBindAddOldmanItem = Utils.findRequiredViewAsType(source, R.id.iv_bind_add_oldman_item, "field 'ivBindAddOldmanItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOldmanRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check rather than null the
    // fields again.
    this.target = null;

    target.ivPersonIconAddOldmanItem = null;
    target.tvNameAddOldmanItem = null;
    target.tvAddressAddOldmanItem = null;
    target.ivBindAddOldmanItem = null;
  }
}
