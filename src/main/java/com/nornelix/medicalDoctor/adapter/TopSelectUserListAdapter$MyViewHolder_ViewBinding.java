/*
 * Looks up the avatar, name and divider views of a TopSelectUserListAdapter row by id and stores
 * them in the holder's fields. The constructor fills all three fields, and unbind nulls them
 * again. A second unbind call throws.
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

public class TopSelectUserListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopSelectUserListAdapter.MyViewHolder target;

  @UiThread
  public TopSelectUserListAdapter$MyViewHolder_ViewBinding(TopSelectUserListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The two typed lookups throw if the id is absent or the view has a different class. The
    // quoted field name is used in that error.
    target.ivPersonIconTopSelectUserItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_top_select_user_item, "field 'ivPersonIconTopSelectUserItem'", ImageView.class);
    target.tvPersonNameTopSelectUserItem = Utils.findRequiredViewAsType(source, R.id.tv_personName_top_select_user_item, "field 'tvPersonNameTopSelectUserItem'", TextView.class);
    // The divider is found as a plain View, so only its presence is checked, not its type.
    target.viewDivideOldmanTopSelectUserItem = Utils.findRequiredView(source, R.id.view_divide_oldman_top_select_user_item, "field 'viewDivideOldmanTopSelectUserItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopSelectUserListAdapter.MyViewHolder target = this.target;
    // Guards against clearing twice, since the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonIconTopSelectUserItem = null;
    target.tvPersonNameTopSelectUserItem = null;
    target.viewDivideOldmanTopSelectUserItem = null;
  }
}
