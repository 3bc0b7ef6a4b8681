/*
 * Binds the views of a HealthDetail layout to the activity's fields and wires four tappable views
 * to four separate no-argument handlers: onViewClicked, witch, menu and back. The constructor
 * resolves every view under one root. It keeps each tappable view on this binding so unbind() can
 * remove the listeners after clearing the activity's fields. unbind() clears state once and throws
 * on any later call.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class HealthDetail_ViewBinding implements Unbinder {
  private HealthDetail target;

  private View btnToolbarRightView;
  private View ivSwitchView;
  private View menuView;
  private View backView;

  @UiThread
  public HealthDetail_ViewBinding(HealthDetail target) {
    // Looks views up under the decor view, so every id must be present in the activity's current
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDetail_ViewBinding(final HealthDetail target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // The toolbar button calls onViewClicked() with no argument, so the tapped view is not passed
    // on to the activity.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // The switch image calls witch(), and the menu text calls menu(). Each tap has its own handler
    // rather than sharing one.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'witch'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.witch();
      }
    });
    target.tvNameHealthDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_health_detail, "field 'tvNameHealthDetail'", TextView.class);
    target.linNameHealthDetail = Utils.findRequiredViewAsType(source, R.id.lin_name_health_detail, "field 'linNameHealthDetail'", LinearLayout.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.type, "field 'danwei'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // title and main are bound to different ids, title and main_title, so they are two separate
    // text views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.receycler, "field 'recyclerView'", RecyclerView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main'", TextView.class);
    // The menu view is bound both as a field and as a click source. menuView keeps the untyped
    // reference so unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'menu'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    target.queshen = Utils.findRequiredViewAsType(source, R.id.ll_queshen, "field 'queshen'", LinearLayout.class);
    target.rlchart = Utils.findRequiredViewAsType(source, R.id.rl_chart, "field 'rlchart'", RelativeLayout.class);
    // The back view gets a listener but no field on the activity, so backView is the only
    // reference to it held anywhere in this binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDetail target = this.target;
    // Throws IllegalStateException if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.btnToolbarRight = null;
    target.toolbar = null;
    target.ivSwitch = null;
    target.tvNameHealthDetail = null;
    target.linNameHealthDetail = null;
    target.danwei = null;
    target.mChart = null;
    target.tabLayout = null;
    target.title = null;
    target.recyclerView = null;
    target.main = null;
    target.menu = null;
    target.queshen = null;
    target.rlchart = null;

    // All four listener views were set by the constructor, so none is null here on the first
    // unbind().
    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
