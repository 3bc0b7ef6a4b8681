/*
 * Wires SelectOldmanActivity's annotated fields to the views in its layout and detaches them
 * again. The constructor looks up each required view by id, checks its type and stores it in the
 * activity's field. The delete icon also gets a click listener that forwards to onViewClicked.
 * unbind reverses this once, clearing the fields and the listener so the activity's views are no
 * longer held.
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

public class SelectOldmanActivity_ViewBinding implements Unbinder {
  private SelectOldmanActivity target;

  private View ivDeleteSignOldmanView;

  @UiThread
  public SelectOldmanActivity_ViewBinding(SelectOldmanActivity target) {
    // Without an explicit root the lookups search the whole window through its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOldmanActivity_ViewBinding(final SelectOldmanActivity target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    target.etSearchSignOldman = Utils.findRequiredViewAsType(source, R.id.et_search_sign_oldman, "field 'etSearchSignOldman'", EditText.class);
    target.rvSignOldman = Utils.findRequiredViewAsType(source, R.id.rv_sign_oldman, "field 'rvSignOldman'", RecyclerView.class);
    target.srlSignOldman = Utils.findRequiredViewAsType(source, R.id.srl_sign_oldman, "field 'srlSignOldman'", SwipeRefreshLayout.class);
    // The delete icon is looked up as a plain View first because it needs both the typed field and
    // a click listener; the raw reference is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_sign_oldman, "field 'ivDeleteSignOldman' and method 'onViewClicked'");
    target.ivDeleteSignOldman = Utils.castView(view, R.id.iv_delete_sign_oldman, "field 'ivDeleteSignOldman'", ImageView.class);
    ivDeleteSignOldmanView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, then
    // passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linEmptySignOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_sign_oldman, "field 'linEmptySignOldman'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOldmanActivity target = this.target;
    // A second unbind fails fast here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.etSearchSignOldman = null;
    target.rvSignOldman = null;
    target.srlSignOldman = null;
    target.ivDeleteSignOldman = null;
    target.linEmptySignOldman = null;

    ivDeleteSignOldmanView.setOnClickListener(null);
    ivDeleteSignOldmanView = null;
  }
}
