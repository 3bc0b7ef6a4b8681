/*
 * Connects MonitorDataFragment's annotated fields and click method to its layout. The constructor
 * looks up each required view and assigns the six fields. It then attaches a debouncing click
 * listener to each of the four arrow views, and every listener forwards to onViewClicked. unbind
 * nulls the fields, detaches those listeners and refuses a second call.
 */
package com.nornelix.medicalDoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.nornelix.medicalDoctor.R;

/**
 * 功能描述：监测数据
 */
public class MonitorDataFragment_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, which is how a repeated unbind is detected.
   */
  private MonitorDataFragment target;

  /**
   * Each arrow view is kept so unbind can remove its click listener later.
   */
  private View view2131296665;

  private View view2131296662;

  private View view2131296733;

  private View view2131296730;

  @UiThread
  public MonitorDataFragment_ViewBinding(final MonitorDataFragment target, View source) {
    this.target = target;

    View view;
    target.tvMonthCurrMonitorDataFragment = Utils.findRequiredViewAsType(source, R.id.tv_monthCurr_monitor_data_fragment, "field 'tvMonthCurrMonitorDataFragment'", TextView.class);
    target.barChartMonthMonitorDataFragment = Utils.findRequiredViewAsType(source, R.id.barChart_month_monitor_data_fragment, "field 'barChartMonthMonitorDataFragment'", BarChart.class);
    target.tvYearCurrMonitorDataFragment = Utils.findRequiredViewAsType(source, R.id.tv_yearCurr_monitor_data_fragment, "field 'tvYearCurrMonitorDataFragment'", TextView.class);
    target.barChartYearMonitorDataFragment = Utils.findRequiredViewAsType(source, R.id.barChart_year_monitor_data_fragment, "field 'barChartYearMonitorDataFragment'", BarChart.class);
    target.linEmptyMonthSearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_month_search_oldman, "field 'linEmptyMonthSearchOldman'", LinearLayout.class);
    target.linEmptyYearSearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_year_search_oldman, "field 'linEmptyYearSearchOldman'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_monthPre_monitor_data_fragment, "method 'onViewClicked'");
    view2131296665 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on an arrow steps the
    // period once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_monthNext_monitor_data_fragment, "method 'onViewClicked'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yearPre_monitor_data_fragment, "method 'onViewClicked'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yearNext_monitor_data_fragment, "method 'onViewClicked'");
    view2131296730 = view;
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
    MonitorDataFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently passing, because target was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthCurrMonitorDataFragment = null;
    target.barChartMonthMonitorDataFragment = null;
    target.tvYearCurrMonitorDataFragment = null;
    target.barChartYearMonitorDataFragment = null;
    target.linEmptyMonthSearchOldman = null;
    target.linEmptyYearSearchOldman = null;

    // Listeners are removed before the references are dropped, so the arrow views no longer call
    // back into the fragment.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
  }
}
