/*
 * Connects ScheduleActivity's five @BindView fields to the views under a root view and clears them
 * again. Each lookup throws if its id is missing or the view has the wrong type, and the
 * one-argument constructor searches the activity's whole decor view. unbind nulls the target
 * first, so a second call throws instead of running twice.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.empty_cardView = Utils.findRequiredViewAsType(source, R.id.empty_cardView, "field 'empty_cardView'", CardView.class);
    target.SchedulerecyclerView = Utils.findRequiredViewAsType(source, R.id.receycler, "field 'SchedulerecyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // No listeners are attached by this binding, so unbinding only drops the five field
    // references.
    ScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.empty_cardView = null;
    target.SchedulerecyclerView = null;
    target.cardView = null;
  }
}
