/*
 * Binds the views of a HealthDataDetail2Activity layout onto the activity's fields, and sends taps
 * on the toolbar's right button and on the switch image to the activity's onViewClicked(View). The
 * constructor looks up every view under one root. It keeps the two clickable views so their
 * listeners can be removed later. unbind() clears both the activity's fields and those listeners,
 * and it may run only once per binding.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class HealthDataDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null value afterwards marks the binding as cleared.
   */
  private HealthDataDetail2Activity target;

  private View btnToolbarRightView;
  private View ivSwitchView;

  @UiThread
  public HealthDataDetail2Activity_ViewBinding(HealthDataDetail2Activity target) {
    // Uses the window's decor view as the root, so every bound id must already exist in the
    // activity's window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDataDetail2Activity_ViewBinding(final HealthDataDetail2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type. A layout change therefore fails here rather than later as a null
    // field.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    // Both clickable views share one handler and pass in the tapped view, so onViewClicked must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.danwei = Utils.findRequiredViewAsType(source, R.id.type, "field 'danwei'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.receycler, "field 'recyclerView'", RecyclerView.class);
    target.queshen = Utils.findRequiredViewAsType(source, R.id.ll_queshen, "field 'queshen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameHealthDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_health_detail, "field 'tvNameHealthDetail'", TextView.class);
    target.linNameHealthDetail = Utils.findRequiredViewAsType(source, R.id.lin_name_health_detail, "field 'linNameHealthDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDataDetail2Activity target = this.target;
    // A second unbind() fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.danwei = null;
    target.tabLayout = null;
    target.mChart = null;
    target.recyclerView = null;
    target.queshen = null;
    target.ivSwitch = null;
    target.tvNameHealthDetail = null;
    target.linNameHealthDetail = null;

    // Removing the listeners drops the references the anonymous listeners hold to target.
    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
