/*
 * Looks up the icon and title views of a StatisticsQualityOldmanRVAdapter row by id and stores
 * them in the holder's fields. unbind later clears those fields and can run only once per binding.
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

public class StatisticsQualityOldmanRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StatisticsQualityOldmanRVAdapter.MyViewHolder target;

  @UiThread
  public StatisticsQualityOldmanRVAdapter$MyViewHolder_ViewBinding(StatisticsQualityOldmanRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is of the wrong type. The
    // quoted text names the field in that error.
    target.ivTypeIconStatisticsOldmanItem = Utils.findRequiredViewAsType(source, R.id.iv_typeIcon_statistics_oldman_item, "field 'ivTypeIconStatisticsOldmanItem'", ImageView.class);
    target.tvTypeTitleStatisticsOldmanItem = Utils.findRequiredViewAsType(source, R.id.tv_typeTitle_statistics_oldman_item, "field 'tvTypeTitleStatisticsOldmanItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsQualityOldmanRVAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypeIconStatisticsOldmanItem = null;
    target.tvTypeTitleStatisticsOldmanItem = null;
  }
}
