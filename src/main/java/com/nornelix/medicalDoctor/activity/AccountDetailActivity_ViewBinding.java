/*
 * Binds AccountDetailActivity's nine view fields by finding each id under a root view and casting
 * it to the field's type. No click handlers are set. It must be built on the UI thread after the
 * layout is set. unbind nulls every field, and calling it a second time throws.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses it to clear the fields and to detect a repeated unbind.
   */
  private AccountDetailActivity target;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.tvWayAccountDetail = Utils.findRequiredViewAsType(source, R.id.tv_way_account_detail, "field 'tvWayAccountDetail'", TextView.class);
    target.tvTimeAccountDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_account_detail, "field 'tvTimeAccountDetail'", TextView.class);
    target.tvMoneyAccountDetail = Utils.findRequiredViewAsType(source, R.id.tv_money_account_detail, "field 'tvMoneyAccountDetail'", TextView.class);
    target.tvStatusAccountDetail = Utils.findRequiredViewAsType(source, R.id.tv_status_account_detail, "field 'tvStatusAccountDetail'", TextView.class);
    target.tvReasonAccountDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_account_detail, "field 'tvReasonAccountDetail'", TextView.class);
    target.srlAccountDetail = Utils.findRequiredViewAsType(source, R.id.srl_account_detail, "field 'srlAccountDetail'", SwipeRefreshLayout.class);
    target.linReasonAccountDetail = Utils.findRequiredViewAsType(source, R.id.lin_reason_account_detail, "field 'linReasonAccountDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the activity holds no views after unbind.
    target.tvMainTitle = null;
    target.toolbar = null;
    target.tvWayAccountDetail = null;
    target.tvTimeAccountDetail = null;
    target.tvMoneyAccountDetail = null;
    target.tvStatusAccountDetail = null;
    target.tvReasonAccountDetail = null;
    target.srlAccountDetail = null;
    target.linReasonAccountDetail = null;
  }
}
