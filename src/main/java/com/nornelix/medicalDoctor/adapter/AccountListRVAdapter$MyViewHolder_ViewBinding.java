/*
 * Binds the four TextViews of an account-list row holder to views found by id in the row, and
 * clears them again in unbind; ButterKnife.bind in the holder's constructor looks this class up by
 * name.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class AccountListRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AccountListRVAdapter.MyViewHolder target;

  @UiThread
  public AccountListRVAdapter$MyViewHolder_ViewBinding(AccountListRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view is not a TextView,
    // findRequiredViewAsType throws, so the row layout and these ids must stay in step.
    target.tvTimeAccountItem = Utils.findRequiredViewAsType(source, R.id.tv_time_account_item, "field 'tvTimeAccountItem'", TextView.class);
    target.tvMoneyAccountItem = Utils.findRequiredViewAsType(source, R.id.tv_money_account_item, "field 'tvMoneyAccountItem'", TextView.class);
    target.tvTypePersonAccount = Utils.findRequiredViewAsType(source, R.id.tv_type_person_account, "field 'tvTypePersonAccount'", TextView.class);
    target.tvStatusAccountItem = Utils.findRequiredViewAsType(source, R.id.tv_status_account_item, "field 'tvStatusAccountItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountListRVAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the null check above and
    // throws instead of running twice.
    this.target = null;

    target.tvTimeAccountItem = null;
    target.tvMoneyAccountItem = null;
    target.tvTypePersonAccount = null;
    target.tvStatusAccountItem = null;
  }
}
