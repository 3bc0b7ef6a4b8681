/*
 * Connects the row holder of ContentUpdateRVAdapter to its layout. The constructor finds the
 * single text view in the inflated row and stores it in the holder, and unbind releases that
 * reference. unbind works once per binding; a second call throws because target has already been
 * set to null.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class ContentUpdateRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ContentUpdateRVAdapter.MyViewHolder target;

  @UiThread
  public ContentUpdateRVAdapter$MyViewHolder_ViewBinding(ContentUpdateRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvContentUpdateItem = Utils.findRequiredViewAsType(source, R.id.tv_content_update_item, "field 'tvContentUpdateItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentUpdateRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentUpdateItem = null;
  }
}
