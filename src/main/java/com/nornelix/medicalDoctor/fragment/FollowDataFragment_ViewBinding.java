/*
 * Wires FollowDataFragment to its layout. The constructor looks up six required views, assigns
 * them to the fragment's fields, and routes taps on four clickable views to onViewClicked. unbind
 * reverses both, clearing the fields and removing the listeners.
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

public class FollowDataFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FollowDataFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296664;

  private View view2131296661;

  private View view2131296732;

  private View view2131296729;

  @UiThread
  public FollowDataFragment_ViewBinding(final FollowDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the quoted text names the field in that error.
    target.tvMonthCurrFollowDataFragment = Utils.findRequiredViewAsType(source, R.id.tv_monthCurr_follow_data_fragment, "field 'tvMonthCurrFollowDataFragment'", TextView.class);
    target.barChartMonthFollowDataFragment = Utils.findRequiredViewAsType(source, R.id.barChart_month_follow_data_fragment, "field 'barChartMonthFollowDataFragment'", BarChart.class);
    target.tvYearCurrFollowDataFragment = Utils.findRequiredViewAsType(source, R.id.tv_yearCurr_follow_data_fragment, "field 'tvYearCurrFollowDataFragment'", TextView.class);
    target.barChartYearFollowDataFragment = Utils.findRequiredViewAsType(source, R.id.barChart_year_follow_data_fragment, "field 'barChartYearFollowDataFragment'", BarChart.class);
    target.linEmptyMonthSearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_month_search_oldman, "field 'linEmptyMonthSearchOldman'", LinearLayout.class);
    target.linEmptyYearSearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_year_search_oldman, "field 'linEmptyYearSearchOldman'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_monthPre_follow_data_fragment, "method 'onViewClicked'");
    view2131296664 = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a rapid
    // double tap does not step the period twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_monthNext_follow_data_fragment, "method 'onViewClicked'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yearPre_follow_data_fragment, "method 'onViewClicked'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yearNext_follow_data_fragment, "method 'onViewClicked'");
    view2131296729 = view;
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
    FollowDataFragment target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthCurrFollowDataFragment = null;
    target.barChartMonthFollowDataFragment = null;
    target.tvYearCurrFollowDataFragment = null;
    target.barChartYearFollowDataFragment = null;
    target.linEmptyMonthSearchOldman = null;
    target.linEmptyYearSearchOldman = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // alive.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
