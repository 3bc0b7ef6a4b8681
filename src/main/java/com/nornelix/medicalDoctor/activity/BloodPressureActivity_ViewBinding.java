/*
 * Binds the views of a blood-pressure screen's layout to fields of a BloodPressureActivity and
 * sends clicks on five of them to its single onViewClicked method. The constructor finds each view
 * under a root view by resource id, checks its type, and assigns it to the target. For the
 * clickable views it also keeps the view and attaches a listener. unbind undoes both steps. The
 * binding must be built on the UI thread before the target's view fields are read, and unbind may
 * run only once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null in unbind, which is how a second unbind is
   * detected.
   */
  private BloodPressureActivity target;

  /**
   * These five fields hold the clickable views, set once in the constructor, so that unbind can
   * detach their listeners afterwards.
   */
  private View view2131296368;

  private View view2131297522;

  private View view2131297365;

  private View view2131296618;

  private View view2131296610;

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be bound.
    // The activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
    this.target = target;

    // Holds each clickable view between the lookup and the listener setup, so one found view gets
    // both the field assignment and the listener.
    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // Found untyped first so the same reference can be stored and given a listener. castView then
    // enforces the Button type. The description string names both the field and the method, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    view2131296368 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled. It passes the clicked view on, so the one shared handler receives which
    // view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recentWeek_blood_pressure, "field 'tvRecentWeekBloodPressure' and method 'onViewClicked'");
    target.tvRecentWeekBloodPressure = Utils.castView(view, R.id.tv_recentWeek_blood_pressure, "field 'tvRecentWeekBloodPressure'", TextView.class);
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_blood_pressure, "field 'tvDateBloodPressure' and method 'onViewClicked'");
    target.tvDateBloodPressure = Utils.castView(view, R.id.tv_date_blood_pressure, "field 'tvDateBloodPressure'", TextView.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_spi_blood_pressure, "field 'ivDateSpiBloodPressure' and method 'onViewClicked'");
    target.ivDateSpiBloodPressure = Utils.castView(view, R.id.iv_date_spi_blood_pressure, "field 'ivDateSpiBloodPressure'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_blood_pressure, "field 'ivChangeBloodPressure' and method 'onViewClicked'");
    target.ivChangeBloodPressure = Utils.castView(view, R.id.iv_change_blood_pressure, "field 'ivChangeBloodPressure'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views take no click handler, so they are only looked up and type-checked, not
    // kept for unbinding.
    target.lineChartBloodPressure = Utils.findRequiredViewAsType(source, R.id.lineChart_blood_pressure, "field 'lineChartBloodPressure'", LineChart.class);
    target.rvBloodPressure = Utils.findRequiredViewAsType(source, R.id.rv_blood_pressure, "field 'rvBloodPressure'", RecyclerView.class);
    target.srlBloodPressure = Utils.findRequiredViewAsType(source, R.id.srl_blood_pressure, "field 'srlBloodPressure'", SwipeRefreshLayout.class);
    target.linChangeBloodPressure = Utils.findRequiredViewAsType(source, R.id.lin_change_blood_pressure, "field 'linChangeBloodPressure'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the view fields can still be nulled
    // through it.
    BloodPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.tvRecentWeekBloodPressure = null;
    target.tvDateBloodPressure = null;
    target.ivDateSpiBloodPressure = null;
    target.ivChangeBloodPressure = null;
    target.lineChartBloodPressure = null;
    target.rvBloodPressure = null;
    target.srlBloodPressure = null;
    target.linChangeBloodPressure = null;

    // The anonymous listeners reference the target activity. Removing them lets the activity be
    // released even if these views outlive the binding.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
