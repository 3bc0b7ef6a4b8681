/*
 * Wires the HealthDataActivity views for ButterKnife: the constructor fills the title and toolbar
 * fields and gives each of the five menu rows a click listener that forwards to onViewClicked. The
 * row views are kept in fields so that unbind can take their listeners off and drop every
 * reference, after which this binding cannot be used again.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class HealthDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  private HealthDataActivity target;

  private View bloodPressureView;

  private View breathView;

  private View heartRateView;

  private View sleepBodyMoveView;

  private View sleepQualityView;

  @UiThread
  public HealthDataActivity_ViewBinding(HealthDataActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDataActivity_ViewBinding(final HealthDataActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is absent, and the typed lookup also checks the class;
    // the quoted text names the field or method in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    view = Utils.findRequiredView(source, R.id.lin_bloodPressure_health_data, "method 'onViewClicked'");
    // Kept so unbind can detach this row's listener later.
    bloodPressureView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, across all such listeners, so a rapid double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_breath_health_data, "method 'onViewClicked'");
    breathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_heartRate_health_data, "method 'onViewClicked'");
    heartRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sleepBodyMove_health_data, "method 'onViewClicked'");
    sleepBodyMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sleepQuality_health_data, "method 'onViewClicked'");
    sleepQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDataActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;

    // Removing listeners keeps the rows from calling back into an activity that is being released.
    bloodPressureView.setOnClickListener(null);
    bloodPressureView = null;
    breathView.setOnClickListener(null);
    breathView = null;
    heartRateView.setOnClickListener(null);
    heartRateView = null;
    sleepBodyMoveView.setOnClickListener(null);
    sleepBodyMoveView = null;
    sleepQualityView.setOnClickListener(null);
    sleepQualityView = null;
  }
}
