/*
 * Binds SleepHealthDetail's view fields to the layout by id and wires three click handlers:
 * btn_toolbar_right calls onViewClicked, iv_switch calls witch and back calls back. The
 * two-argument constructor does every lookup through Utils.findRequiredView or
 * findRequiredViewAsType, which throw with the quoted field description when an id is missing or
 * has the wrong type. The one-argument form searches the activity's decor view. unbind reverses
 * the binding: it nulls the fields, detaches the listeners and drops its target, so it can succeed
 * only once.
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

public class SleepHealthDetail_ViewBinding implements Unbinder {
  private SleepHealthDetail target;

  /**
   * These clicked views are kept so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View btnToolbarRightView;

  private View ivSwitchView;

  private View backView;

  @UiThread
  public SleepHealthDetail_ViewBinding(SleepHealthDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepHealthDetail_ViewBinding(final SleepHealthDetail target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs the handler once. For iv_switch this stops one tap from flipping the
    // mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'witch'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.witch();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvNameHealthDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_health_detail, "field 'tvNameHealthDetail'", TextView.class);
    target.linNameHealthDetail = Utils.findRequiredViewAsType(source, R.id.lin_name_health_detail, "field 'linNameHealthDetail'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.receycler, "field 'recyclerView'", RecyclerView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main'", TextView.class);
    target.queshen = Utils.findRequiredViewAsType(source, R.id.ll_queshen, "field 'queshen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepHealthDetail target = this.target;
    // A second call finds target already null and throws, so each binding can be released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.btnToolbarRight = null;
    target.toolbar = null;
    target.ivSwitch = null;
    target.back = null;
    target.tvNameHealthDetail = null;
    target.linNameHealthDetail = null;
    target.mChart = null;
    target.title = null;
    target.recyclerView = null;
    target.main = null;
    target.queshen = null;

    // Removing the listeners stops these views from holding anonymous classes that still reference
    // the cleared target.
    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
