/*
 * Fills the fields of a HealthDataDetailActivity with views found in its layout. Six clickable
 * views, the toolbar button and five date and mode controls, all go to the single
 * onViewClicked(View) handler. The remaining views only display data and get no listener. The
 * clickable views are also stored on this binding, because unbind() must detach their listeners
 * after it has nulled the activity's fields. A binding can be cleared once; a second unbind()
 * throws.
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

import com.github.mikephil.charting.charts.LineChart;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class HealthDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays set until unbind(), which uses null here to
   * detect a repeated call.
   */
  private HealthDataDetailActivity target;

  /**
   * The six click sources are kept apart from the activity's fields so unbind() can still reach
   * them after those fields are nulled.
   */
  private View btnToolbarRightView;
  private View tvRecentWeekHealthDataDetailView;
  private View tvDateHealthDataDetailView;
  private View ivDateSpiHealthDataDetailView;
  private View ivChangeHealthDataDetailView;
  private View tvDayHealthDataDetailView;

  @UiThread
  public HealthDataDetailActivity_ViewBinding(HealthDataDetailActivity target) {
    // The decor view is the search root, so the layout must already be attached to the window when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDataDetailActivity_ViewBinding(final HealthDataDetailActivity target, View source
      ) {
    this.target = target;

    View view;
    // Lookups throw IllegalStateException, with the quoted field description, when an id is
    // missing or the view has the wrong type. Binding therefore stops at the first mismatch.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    // Every clickable view here forwards the tapped view to the same onViewClicked(View). Adding a
    // clickable id means handling that id there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Where a view needs both a field and a listener, findRequiredView and castView are used in
    // two steps. The untyped View keeps the listener and is saved for unbind(), and the typed view
    // goes to the field.
    view = Utils.findRequiredView(source, R.id.tv_recentWeek_health_data_detail, "field 'tvRecentWeekHealthDataDetail' and method 'onViewClicked'");
    target.tvRecentWeekHealthDataDetail = Utils.castView(view, R.id.tv_recentWeek_health_data_detail, "field 'tvRecentWeekHealthDataDetail'", TextView.class);
    tvRecentWeekHealthDataDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_health_data_detail, "field 'tvDateHealthDataDetail' and method 'onViewClicked'");
    target.tvDateHealthDataDetail = Utils.castView(view, R.id.tv_date_health_data_detail, "field 'tvDateHealthDataDetail'", TextView.class);
    tvDateHealthDataDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_spi_health_data_detail, "field 'ivDateSpiHealthDataDetail' and method 'onViewClicked'");
    target.ivDateSpiHealthDataDetail = Utils.castView(view, R.id.iv_date_spi_health_data_detail, "field 'ivDateSpiHealthDataDetail'", ImageView.class);
    ivDateSpiHealthDataDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_health_data_detail, "field 'ivChangeHealthDataDetail' and method 'onViewClicked'");
    target.ivChangeHealthDataDetail = Utils.castView(view, R.id.iv_change_health_data_detail, "field 'ivChangeHealthDataDetail'", ImageView.class);
    ivChangeHealthDataDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here through linEmptyHealthDataDetail only display data and get no listener.
    target.tvUnitHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_unit_health_data_detail, "field 'tvUnitHealthDataDetail'", TextView.class);
    target.ivHighPressureBgHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.iv_highPressure_bg_health_data_detail, "field 'ivHighPressureBgHealthDataDetail'", ImageView.class);
    target.tvHighPressureHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_highPressure_health_data_detail, "field 'tvHighPressureHealthDataDetail'", TextView.class);
    target.ivLowPressureBgHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.iv_lowPressure_bg_health_data_detail, "field 'ivLowPressureBgHealthDataDetail'", ImageView.class);
    target.tvLowPressureHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_lowPressure_health_data_detail, "field 'tvLowPressureHealthDataDetail'", TextView.class);
    target.lineChartHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.lineChart_health_data_detail, "field 'lineChartHealthDataDetail'", LineChart.class);
    target.tvTitleTypeHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_titleType_health_data_detail, "field 'tvTitleTypeHealthDataDetail'", TextView.class);
    target.linTitleTypeHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.lin_titleType_health_data_detail, "field 'linTitleTypeHealthDataDetail'", LinearLayout.class);
    target.rvHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.rv_health_data_detail, "field 'rvHealthDataDetail'", RecyclerView.class);
    target.linEmptyHealthDataDetail = Utils.findRequiredViewAsType(source, R.id.lin_empty_health_data_detail, "field 'linEmptyHealthDataDetail'", LinearLayout.class);
    // tvDayHealthDataDetail is bound after the display-only views but is wired like the other five
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_day_health_data_detail, "field 'tvDayHealthDataDetail' and method 'onViewClicked'");
    target.tvDayHealthDataDetail = Utils.castView(view, R.id.tv_day_health_data_detail, "field 'tvDayHealthDataDetail'", TextView.class);
    tvDayHealthDataDetailView = view;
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
    HealthDataDetailActivity target = this.target;
    // Fails fast on a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call is rejected even though this call goes on to
    // null the views.
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.tvRecentWeekHealthDataDetail = null;
    target.tvDateHealthDataDetail = null;
    target.ivDateSpiHealthDataDetail = null;
    target.ivChangeHealthDataDetail = null;
    target.tvUnitHealthDataDetail = null;
    target.ivHighPressureBgHealthDataDetail = null;
    target.tvHighPressureHealthDataDetail = null;
    target.ivLowPressureBgHealthDataDetail = null;
    target.tvLowPressureHealthDataDetail = null;
    target.lineChartHealthDataDetail = null;
    target.tvTitleTypeHealthDataDetail = null;
    target.linTitleTypeHealthDataDetail = null;
    target.rvHealthDataDetail = null;
    target.linEmptyHealthDataDetail = null;
    target.tvDayHealthDataDetail = null;

    // Each of the six views is non-null here, because a constructed binding has set all of them.
    // Each listener is removed before its reference is dropped.
    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
    tvRecentWeekHealthDataDetailView.setOnClickListener(null);
    tvRecentWeekHealthDataDetailView = null;
    tvDateHealthDataDetailView.setOnClickListener(null);
    tvDateHealthDataDetailView = null;
    ivDateSpiHealthDataDetailView.setOnClickListener(null);
    ivDateSpiHealthDataDetailView = null;
    ivChangeHealthDataDetailView.setOnClickListener(null);
    ivChangeHealthDataDetailView = null;
    tvDayHealthDataDetailView.setOnClickListener(null);
    tvDayHealthDataDetailView = null;
  }
}
