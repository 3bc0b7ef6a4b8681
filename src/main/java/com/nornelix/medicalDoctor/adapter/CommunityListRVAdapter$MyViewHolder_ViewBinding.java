/*
 * Binds the single text view of a community-list row to its holder: the constructor looks the view
 * up by id, fails if the layout lacks it, and stores it in the holder, and unbind later clears
 * that field.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class CommunityListRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommunityListRVAdapter.MyViewHolder target;

  @UiThread
  public CommunityListRVAdapter$MyViewHolder_ViewBinding(CommunityListRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCommunityListItem = Utils.findRequiredViewAsType(source, R.id.tv_community_list_item, "field 'tvCommunityListItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListRVAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunityListItem = null;
  }
}
