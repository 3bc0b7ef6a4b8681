/*
 * Binds a DiagnosisAfterActivity's fields to views found under a root view and sends clicks on
 * three of those views to the activity's onViewClicked(View), then undoes all of it in unbind.
 * Everything is set up in the constructor. unbind may run only once, because the target reference
 * is cleared on the first call. The three View fields keep the clickable views so their listeners
 * can be removed later.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class DiagnosisAfterActivity_ViewBinding implements Unbinder {
  private DiagnosisAfterActivity target;

  /**
   * These are held here rather than read back from the activity because unbind has to detach
   * listeners after the activity fields are nulled, and the call-more view has no activity field
   * at all.
   */
  private View btnToolbarRightView;
  private View ivDeleteDiagnosisAfterView;
  private View tvCallMoreUserView;

  @UiThread
  public DiagnosisAfterActivity_ViewBinding(DiagnosisAfterActivity target) {
    // With no explicit root, the window's decor view is used, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosisAfterActivity_ViewBinding(final DiagnosisAfterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw, with the quoted description in the message, when the id is
    // missing or the view has the wrong type, so a layout change fails fast here.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    btnToolbarRightView = view;
    // A debouncing listener ignores repeat taps that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so onViewClicked has to tell the toolbar
        // button, delete icon and call-more text apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.etSearchDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.et_search_diagnosis_after, "field 'etSearchDiagnosisAfter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_diagnosis_after, "field 'ivDeleteDiagnosisAfter' and method 'onViewClicked'");
    target.ivDeleteDiagnosisAfter = Utils.castView(view, R.id.iv_delete_diagnosis_after, "field 'ivDeleteDiagnosisAfter'", ImageView.class);
    ivDeleteDiagnosisAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis_after, "field 'rvDiagnosisAfter'", RecyclerView.class);
    target.srlDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.srl_diagnosis_after, "field 'srlDiagnosisAfter'", SwipeRefreshLayout.class);
    target.linEmptyDiagnosisAfter = Utils.findRequiredViewAsType(source, R.id.lin_empty_diagnosis_after, "field 'linEmptyDiagnosisAfter'", LinearLayout.class);
    // This view gets a click binding only and is never assigned to a field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_callMoreUser_diagnosis_after, "method 'onViewClicked'");
    tvCallMoreUserView = view;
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
    DiagnosisAfterActivity target = this.target;
    // A second unbind call reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.etSearchDiagnosisAfter = null;
    target.ivDeleteDiagnosisAfter = null;
    target.rvDiagnosisAfter = null;
    target.srlDiagnosisAfter = null;
    target.linEmptyDiagnosisAfter = null;

    // Removing the listeners matters because each anonymous listener captures the activity through
    // the final target parameter.
    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
    ivDeleteDiagnosisAfterView.setOnClickListener(null);
    ivDeleteDiagnosisAfterView = null;
    tvCallMoreUserView.setOnClickListener(null);
    tvCallMoreUserView = null;
  }
}
