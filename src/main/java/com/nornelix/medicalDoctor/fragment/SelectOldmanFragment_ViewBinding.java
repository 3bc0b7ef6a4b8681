/*
 * Binds SelectOldmanFragment's six view fields from a root view and routes clicks on the delete
 * icon to onViewClicked. That click goes through ButterKnife's DebouncingOnClickListener, which
 * filters rapid repeat clicks. The clicked view is kept in view2131296632 so that unbind can
 * remove its listener. unbind then nulls every field. It throws if called a second time.
 */
package com.nornelix.medicalDoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class SelectOldmanFragment_ViewBinding implements Unbinder {
  private SelectOldmanFragment target;

  private View view2131296632;

  @UiThread
  public SelectOldmanFragment_ViewBinding(final SelectOldmanFragment target, View source) {
    this.target = target;

    View view;
    target.ivSearchSignOldmanListFragment = Utils.findRequiredViewAsType(source, R.id.iv_search_sign_oldman_list_fragment, "field 'ivSearchSignOldmanListFragment'", ImageView.class);
    target.etSearchSignOldmanListFragment = Utils.findRequiredViewAsType(source, R.id.et_search_sign_oldman_list_fragment, "field 'etSearchSignOldmanListFragment'", EditText.class);
    // This view serves both a field and a click method, so it is found once and the message names
    // both; castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_delete_sign_oldman_list_fragment, "field 'ivDeleteSignOldmanListFragment' and method 'onViewClicked'");
    target.ivDeleteSignOldmanListFragment = Utils.castView(view, R.id.iv_delete_sign_oldman_list_fragment, "field 'ivDeleteSignOldmanListFragment'", ImageView.class);
    // Kept so unbind can detach the listener later.
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the final target and calls straight into the fragment.
        target.onViewClicked();
      }
    });
    target.rvSignOldmanListFragment = Utils.findRequiredViewAsType(source, R.id.rv_sign_oldman_list_fragment, "field 'rvSignOldmanListFragment'", RecyclerView.class);
    target.linEmptySignOldmanListFragment = Utils.findRequiredViewAsType(source, R.id.lin_empty_sign_oldman_list_fragment, "field 'linEmptySignOldmanListFragment'", LinearLayout.class);
    target.srlSignOldmanListFragment = Utils.findRequiredViewAsType(source, R.id.srl_sign_oldman_list_fragment, "field 'srlSignOldmanListFragment'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOldmanFragment target = this.target;
    // Calling unbind twice throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchSignOldmanListFragment = null;
    target.etSearchSignOldmanListFragment = null;
    target.ivDeleteSignOldmanListFragment = null;
    target.rvSignOldmanListFragment = null;
    target.linEmptySignOldmanListFragment = null;
    target.srlSignOldmanListFragment = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls
    // onViewClicked after unbinding.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}
