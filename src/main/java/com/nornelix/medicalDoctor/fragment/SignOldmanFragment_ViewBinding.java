/*
 * Binds the annotated view fields of SignOldmanFragment to views in the inflated layout and sends
 * clicks on the delete icon to onViewClicked. unbind undoes both steps. It may run once only,
 * because it clears target and a second call throws.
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

public class SignOldmanFragment_ViewBinding implements Unbinder {
  private SignOldmanFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View deleteView;

  @UiThread
  public SignOldmanFragment_ViewBinding(final SignOldmanFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view has the wrong type. The quoted text
    // names the field in that message.
    target.ivSearchSignOldmanListFragment = Utils.findRequiredViewAsType(source, R.id.iv_search_sign_oldman_list_fragment, "field 'ivSearchSignOldmanListFragment'", ImageView.class);
    target.etSearchSignOldmanListFragment = Utils.findRequiredViewAsType(source, R.id.et_search_sign_oldman_list_fragment, "field 'etSearchSignOldmanListFragment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete_sign_oldman_list_fragment, "field 'ivDeleteSignOldmanListFragment' and method 'onViewClicked'");
    target.ivDeleteSignOldmanListFragment = Utils.castView(view, R.id.iv_delete_sign_oldman_list_fragment, "field 'ivDeleteSignOldmanListFragment'", ImageView.class);
    deleteView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    SignOldmanFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchSignOldmanListFragment = null;
    target.etSearchSignOldmanListFragment = null;
    target.ivDeleteSignOldmanListFragment = null;
    target.rvSignOldmanListFragment = null;
    target.linEmptySignOldmanListFragment = null;
    target.srlSignOldmanListFragment = null;

    // Removing the listener stops the view from holding a reference back to the fragment after
    // unbinding.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
