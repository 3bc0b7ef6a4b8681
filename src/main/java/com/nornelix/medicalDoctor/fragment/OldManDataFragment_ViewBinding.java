/*
 * Connects OldManDataFragment's six view fields to the views in a given root and clears them
 * again. The constructor looks up each id in source and casts it to the field's type;
 * ButterKnife's Utils fails with an exception whose message includes the description string when a
 * view is missing or has the wrong type. unbind takes the target, marks this binding as cleared
 * and sets each field to null.
 */
package com.nornelix.medicalDoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.nornelix.medicalDoctor.R;

public class OldManDataFragment_ViewBinding implements Unbinder {
  private OldManDataFragment target;

  @UiThread
  public OldManDataFragment_ViewBinding(OldManDataFragment target, View source) {
    this.target = target;

    target.pieChartAgeRatioOldmanDataFragment = Utils.findRequiredViewAsType(source, R.id.pieChart_ageRatio_oldman_data_fragment, "field 'pieChartAgeRatioOldmanDataFragment'", PieChart.class);
    target.pieChartQualityAssessOldmanDataFragment = Utils.findRequiredViewAsType(source, R.id.pieChart_qualityAssess_oldman_data_fragment, "field 'pieChartQualityAssessOldmanDataFragment'", PieChart.class);
    target.rvAgeRatioOldmanDataFragment = Utils.findRequiredViewAsType(source, R.id.rv_ageRatio_oldman_data_fragment, "field 'rvAgeRatioOldmanDataFragment'", RecyclerView.class);
    target.rvQualityAssessOldmanDataFragment = Utils.findRequiredViewAsType(source, R.id.rv_qualityAssess_oldman_data_fragment, "field 'rvQualityAssessOldmanDataFragment'", RecyclerView.class);
    target.linEmptyAgeSearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_age_search_oldman, "field 'linEmptyAgeSearchOldman'", LinearLayout.class);
    target.linEmptyQualitySearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_quality_search_oldman, "field 'linEmptyQualitySearchOldman'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldManDataFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once; the fragment's
    // onDestroyView calls it once for each bind made in onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeated call fails at the check
    // above instead of clearing the fields again.
    this.target = null;

    target.pieChartAgeRatioOldmanDataFragment = null;
    target.pieChartQualityAssessOldmanDataFragment = null;
    target.rvAgeRatioOldmanDataFragment = null;
    target.rvQualityAssessOldmanDataFragment = null;
    target.linEmptyAgeSearchOldman = null;
    target.linEmptyQualitySearchOldman = null;
  }
}
