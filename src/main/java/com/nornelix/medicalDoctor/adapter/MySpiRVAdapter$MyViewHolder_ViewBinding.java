/*
 * Copies the two views that the MySpiRVAdapter row holder needs out of an inflated row into the
 * holder's fields. Unbind later nulls those fields so the holder no longer points at the views.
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

public class MySpiRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MySpiRVAdapter.MyViewHolder target;

  @UiThread
  public MySpiRVAdapter$MyViewHolder_ViewBinding(MySpiRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the listed
    // class.
    target.tvCommunityItem = Utils.findRequiredViewAsType(source, R.id.tv_community_item, "field 'tvCommunityItem'", TextView.class);
    target.ivSpiCommunityItem = Utils.findRequiredViewAsType(source, R.id.iv_spi_community_item, "field 'ivSpiCommunityItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpiRVAdapter.MyViewHolder target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunityItem = null;
    target.ivSpiCommunityItem = null;
  }
}
