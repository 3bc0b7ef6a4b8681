/*
 * Connects MonitorActivity's annotated fields and click handler to the views in its layout, and
 * disconnects them again. The constructor looks up each required view by id under a root view and
 * assigns it to the activity's field. It then attaches a debouncing click listener to seven views,
 * which forwards to onViewClicked, and keeps each of those views in a field. unbind must run at
 * most once: it clears the activity's view fields and removes the seven listeners.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private MonitorActivity target;

  /**
   * Views that received a click listener, held so unbind can remove it; each is non-null from
   * construction until unbind.
   */
  private View view2131296652;

  private View view2131296703;

  private View view2131296759;

  private View view2131296761;

  private View view2131296825;

  private View view2131296853;

  private View view2131296855;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: findRequiredViewAsType fails if the id is missing or the view is
    // not of the given class, and the quoted field name goes into that failure message.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.cvMonitor = Utils.findRequiredViewAsType(source, R.id.cv_monitor, "field 'cvMonitor'", CalendarView.class);
    target.tvDateMonitor = Utils.findRequiredViewAsType(source, R.id.tv_date_monitor, "field 'tvDateMonitor'", TextView.class);
    target.tvBloodUnUsualNumberbMonitor = Utils.findRequiredViewAsType(source, R.id.tv_blood_unUsualNumberb_monitor, "field 'tvBloodUnUsualNumberbMonitor'", TextView.class);
    target.tvBreathUnUsualNumberbMonitor = Utils.findRequiredViewAsType(source, R.id.tv_breath_unUsualNumberb_monitor, "field 'tvBreathUnUsualNumberbMonitor'", TextView.class);
    target.tvHeartRateUnUsualNumberbMonitor = Utils.findRequiredViewAsType(source, R.id.tv_heartRate_unUsualNumberb_monitor, "field 'tvHeartRateUnUsualNumberbMonitor'", TextView.class);
    target.tvSleepMoveUnUsualNumberbMonitor = Utils.findRequiredViewAsType(source, R.id.tv_sleepMove_unUsualNumberb_monitor, "field 'tvSleepMoveUnUsualNumberbMonitor'", TextView.class);
    target.tvSleepQualityUnUsualNumberMonitor = Utils.findRequiredViewAsType(source, R.id.tv_sleepQuality_unUsualNumber_monitor, "field 'tvSleepQualityUnUsualNumberMonitor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_date_monitor, "method 'onViewClicked'");
    view2131296652 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before passing the
    // view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_date_monitor, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bloodPressure_monitor, "method 'onViewClicked'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_breath_monitor, "method 'onViewClicked'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_heartRate_monitor, "method 'onViewClicked'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sleepMove_monitor, "method 'onViewClicked'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sleepQuality_monitor, "method 'onViewClicked'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException. Nulling the fields and
   * removing the listeners means the activity no longer holds the views, and the views no longer
   * hold the activity through their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.cvMonitor = null;
    target.tvDateMonitor = null;
    target.tvBloodUnUsualNumberbMonitor = null;
    target.tvBreathUnUsualNumberbMonitor = null;
    target.tvHeartRateUnUsualNumberbMonitor = null;
    target.tvSleepMoveUnUsualNumberbMonitor = null;
    target.tvSleepQualityUnUsualNumberMonitor = null;

    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
