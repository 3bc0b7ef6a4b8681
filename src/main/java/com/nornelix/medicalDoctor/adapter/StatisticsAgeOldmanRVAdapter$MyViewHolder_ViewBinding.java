/*
 * Fills the icon and title fields of a StatisticsAgeOldmanRVAdapter cell holder from its layout
 * and nulls them in unbind. unbind works once; a second call throws because the stored target is
 * cleared on the first.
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

public class StatisticsAgeOldmanRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StatisticsAgeOldmanRVAdapter.MyViewHolder target;

  @UiThread
  public StatisticsAgeOldmanRVAdapter$MyViewHolder_ViewBinding(
      StatisticsAgeOldmanRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or not of the
    // requested view type, so ids here must match item_statistics_age_oldman.
    target.ivTypeIconStatisticsOldmanItem = Utils.findRequiredViewAsType(source, R.id.iv_typeIcon_statistics_oldman_item, "field 'ivTypeIconStatisticsOldmanItem'", ImageView.class);
    target.tvTypeTitleStatisticsOldmanItem = Utils.findRequiredViewAsType(source, R.id.tv_typeTitle_statistics_oldman_item, "field 'tvTypeTitleStatisticsOldmanItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAgeOldmanRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields drops the holder's references to the cell's views.
    target.ivTypeIconStatisticsOldmanItem = null;
    target.tvTypeTitleStatisticsOldmanItem = null;
  }
}
