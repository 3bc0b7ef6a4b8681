/*
 * Binds the follow-up record screen's title, toolbar, record list, pull-to-refresh container and
 * empty-state layout from a view tree into the activity's fields, and clears those fields again in
 * unbind. A second unbind on the same instance throws instead of clearing twice.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class FollowUpRecordActivity_ViewBinding implements Unbinder {
  private FollowUpRecordActivity target;

  @UiThread
  public FollowUpRecordActivity_ViewBinding(FollowUpRecordActivity target) {
    // The window's decor view is used as the root, so every lookup below searches the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpRecordActivity_ViewBinding(FollowUpRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the stated class; the quoted text
    // names the field in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.rvCallsRecord = Utils.findRequiredViewAsType(source, R.id.rv_calls_record, "field 'rvCallsRecord'", RecyclerView.class);
    target.srlCallsRecord = Utils.findRequiredViewAsType(source, R.id.srl_calls_record, "field 'srlCallsRecord'", SwipeRefreshLayout.class);
    target.linEmptyCallsRecord = Utils.findRequiredViewAsType(source, R.id.lin_empty_calls_record, "field 'linEmptyCallsRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.rvCallsRecord = null;
    target.srlCallsRecord = null;
    target.linEmptyCallsRecord = null;
  }
}
