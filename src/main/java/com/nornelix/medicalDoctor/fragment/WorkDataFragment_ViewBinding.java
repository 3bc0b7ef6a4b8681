/*
 * Connects WorkDataFragment to its layout. The constructor finds each required view in source,
 * stores it in the fragment's fields, and gives the four arrow views debouncing click listeners
 * that all forward to onViewClicked. unbind reverses this by nulling the fragment fields and
 * removing the listeners, and it may run only once.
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

public class WorkDataFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private WorkDataFragment target;

  /**
   * The arrow views are kept here so that unbind can remove their listeners.
   */
  private View ivMonthPreView;
  private View ivMonthNextView;
  private View ivYearPreView;
  private View ivYearNextView;

  @UiThread
  public WorkDataFragment_ViewBinding(final WorkDataFragment target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has another type, lookup fails with an error that names the field.
    target.tvMonthCurrWorkDataFragment = Utils.findRequiredViewAsType(source, R.id.tv_monthCurr_work_data_fragment, "field 'tvMonthCurrWorkDataFragment'", TextView.class);
    target.barChartMonthWorkDataFragment = Utils.findRequiredViewAsType(source, R.id.barChart_month_work_data_fragment, "field 'barChartMonthWorkDataFragment'", BarChart.class);
    target.tvYearCurrWorkDataFragment = Utils.findRequiredViewAsType(source, R.id.tv_yearCurr_work_data_fragment, "field 'tvYearCurrWorkDataFragment'", TextView.class);
    target.barChartYearWorkDataFragment = Utils.findRequiredViewAsType(source, R.id.barChart_year_work_data_fragment, "field 'barChartYearWorkDataFragment'", BarChart.class);
    target.linEmptyMonthSearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_month_search_oldman, "field 'linEmptyMonthSearchOldman'", LinearLayout.class);
    target.linEmptyYearSearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_year_search_oldman, "field 'linEmptyYearSearchOldman'", LinearLayout.class);
    // All four arrows share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_monthPre_work_data_fragment, "method 'onViewClicked'");
    ivMonthPreView = view;
    // The debouncing listener ignores taps that come while an earlier click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_monthNext_work_data_fragment, "method 'onViewClicked'");
    ivMonthNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yearPre_work_data_fragment, "method 'onViewClicked'");
    ivYearPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yearNext_work_data_fragment, "method 'onViewClicked'");
    ivYearNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDataFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the views be released with the layout.
    target.tvMonthCurrWorkDataFragment = null;
    target.barChartMonthWorkDataFragment = null;
    target.tvYearCurrWorkDataFragment = null;
    target.barChartYearWorkDataFragment = null;
    target.linEmptyMonthSearchOldman = null;
    target.linEmptyYearSearchOldman = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    ivMonthPreView.setOnClickListener(null);
    ivMonthPreView = null;
    ivMonthNextView.setOnClickListener(null);
    ivMonthNextView = null;
    ivYearPreView.setOnClickListener(null);
    ivYearPreView = null;
    ivYearNextView.setOnClickListener(null);
    ivYearNextView = null;
  }
}
