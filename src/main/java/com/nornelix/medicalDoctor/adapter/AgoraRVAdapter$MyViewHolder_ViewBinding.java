/*
 * Binds the avatar ImageView and name TextView of an Agora row holder to views found by id, and
 * nulls them in unbind; ButterKnife.bind in the holder's constructor looks this class up by name.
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

public class AgoraRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AgoraRVAdapter.MyViewHolder target;

  @UiThread
  public AgoraRVAdapter$MyViewHolder_ViewBinding(AgoraRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if its id is absent from source or the view has another type.
    target.ivPersonIconAgora = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_agora, "field 'ivPersonIconAgora'", ImageView.class);
    target.tvNameAgora = Utils.findRequiredViewAsType(source, R.id.tv_name_agora, "field 'tvNameAgora'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgoraRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.ivPersonIconAgora = null;
    target.tvNameAgora = null;
  }
}
