/*
 * Looks up the five views of a HealthAdapter row and stores them in the holder's fields: the time,
 * the title, the low and high pressure texts, and the layout that holds the pressure pair. unbind
 * sets them back to null. The holder's ButterKnife.bind call runs the constructor once per
 * inflated row.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class HealthAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HealthAdapter.MyViewHolder target;

  @UiThread
  public HealthAdapter$MyViewHolder_ViewBinding(HealthAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, and the quoted field name goes into the error message.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvLowPressureHealthItem = Utils.findRequiredViewAsType(source, R.id.tv_lowPressure_health_item, "field 'tvLowPressureHealthItem'", TextView.class);
    target.tvHighPressureHealthItem = Utils.findRequiredViewAsType(source, R.id.tv_highPressure_health_item, "field 'tvHighPressureHealthItem'", TextView.class);
    target.linHighLowPressue = Utils.findRequiredViewAsType(source, R.id.lin_highLowPressue, "field 'linHighLowPressue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.tvLowPressureHealthItem = null;
    target.tvHighPressureHealthItem = null;
    target.linHighLowPressue = null;
  }
}
