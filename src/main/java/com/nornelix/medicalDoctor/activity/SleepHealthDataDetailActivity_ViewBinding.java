/*
 * Binds the sleep detail screen's views into SleepHealthDataDetailActivity. The constructor finds
 * fourteen views by id under a root view, writes them into the activity's fields, and routes
 * clicks on the change icon to onViewClicked. unbind clears those fields and detaches the click
 * listener, and throws if it runs a second time.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class SleepHealthDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as already cleared.
   */
  private SleepHealthDataDetailActivity target;

  /**
   * The change icon is kept so unbind can remove its listener after the fields are cleared.
   */
  private View view2131296612;

  @UiThread
  public SleepHealthDataDetailActivity_ViewBinding(SleepHealthDataDetailActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepHealthDataDetailActivity_ViewBinding(final SleepHealthDataDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // The change icon is found once as a plain view, then cast for the field and reused to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.iv_change_sleep_health_data_detail, "field 'ivChangeSleepHealthDataDetail' and method 'onViewClicked'");
    target.ivChangeSleepHealthDataDetail = Utils.castView(view, R.id.iv_change_sleep_health_data_detail, "field 'ivChangeSleepHealthDataDetail'", ImageView.class);
    view2131296612 = view;
    // Repeated clicks arriving while one is still being handled are dropped, so a fast double tap
    // does not flip the chart/list mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvUnitSleepHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_unit_sleep_health_data_detail, "field 'tvUnitSleepHealthDataDetail'", TextView.class);
    target.ivHighPressureSleepBgHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.iv_highPressure_sleep_bg_health_data_detail, "field 'ivHighPressureSleepBgHealthDataDetail'", ImageView.class);
    target.tvHighPressureSleepHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_highPressure_sleep_health_data_detail, "field 'tvHighPressureSleepHealthDataDetail'", TextView.class);
    target.ivLowPressureSleepBgHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.iv_lowPressure_sleep_bg_health_data_detail, "field 'ivLowPressureSleepBgHealthDataDetail'", ImageView.class);
    target.tvLowPressureSleepHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_lowPressure_sleep_health_data_detail, "field 'tvLowPressureSleepHealthDataDetail'", TextView.class);
    target.barChartSleepHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.barChart_sleep_health_data_detail, "field 'barChartSleepHealthDataDetail'", BarChart.class);
    target.tvTitleTypeSleepHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_titleType_sleep_health_data_detail, "field 'tvTitleTypeSleepHealthDataDetail'", TextView.class);
    target.linTitleTypeSleepHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.lin_titleType_sleep_health_data_detail, "field 'linTitleTypeSleepHealthDataDetail'", LinearLayout.class);
    target.rvSleepHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.rv_sleep_health_data_detail, "field 'rvSleepHealthDataDetail'", RecyclerView.class);
    target.linEmptySleepHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.lin_empty_sleep_health_data_detail, "field 'linEmptySleepHealthDataDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepHealthDataDetailActivity target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.btnToolbarRight = null;
    target.toolbar = null;
    target.ivChangeSleepHealthDataDetail = null;
    target.tvUnitSleepHealthDataDetail = null;
    target.ivHighPressureSleepBgHealthDataDetail = null;
    target.tvHighPressureSleepHealthDataDetail = null;
    target.ivLowPressureSleepBgHealthDataDetail = null;
    target.tvLowPressureSleepHealthDataDetail = null;
    target.barChartSleepHealthDataDetail = null;
    target.tvTitleTypeSleepHealthDataDetail = null;
    target.linTitleTypeSleepHealthDataDetail = null;
    target.rvSleepHealthDataDetail = null;
    target.linEmptySleepHealthDataDetail = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // stored view.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
