/*
 * Connects LoginActivity's view fields and click handling to views found by id under a root view.
 * The constructor assigns seven typed fields. For six clickable views it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps each of those views in
 * its own field. unbind sets the activity fields to null, removes those six listeners and drops
 * the view references, and it may run only once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of the six view fields here holds one view that got a click listener, so unbind can
   * detach it later.
   */
  private View view2131296653;

  private View view2131296654;

  private View view2131296655;

  private View view2131296357;

  private View view2131297426;

  private View view2131297525;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is used as root so that any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for every lookup; a view that is both a field and a click target is fetched once with
    // findRequiredView, then typed with castView for the field.
    View view;
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_account_cancel, "field 'ivLoginAccountCancel' and method 'onViewClicked'");
    target.ivLoginAccountCancel = Utils.castView(view, R.id.iv_login_account_cancel, "field 'ivLoginAccountCancel'", ImageView.class);
    view2131296653 = view;
    // Every listener forwards to the same onViewClicked, which branches on the clicked view's id;
    // the debouncing wrapper filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_password_cancel, "field 'ivLoginPasswordCancel' and method 'onViewClicked'");
    target.ivLoginPasswordCancel = Utils.castView(view, R.id.iv_login_password_cancel, "field 'ivLoginPasswordCancel'", ImageView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_password_show, "field 'ivLoginPasswordShow' and method 'onViewClicked'");
    target.ivLoginPasswordShow = Utils.castView(view, R.id.iv_login_password_show, "field 'ivLoginPasswordShow'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
    // The forgot-password and register views have no field on LoginActivity, so they are kept only
    // in this binding's own fields, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword_login, "method 'onViewClicked'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onViewClicked'");
    view2131297525 = view;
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
    LoginActivity target = this.target;
    // Throws on a second call, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.ivLoginAccountCancel = null;
    target.etLoginPassword = null;
    target.ivLoginPasswordCancel = null;
    target.ivLoginPasswordShow = null;
    target.btnLogin = null;
    target.activityLogin = null;

    // Listeners are removed before the references are dropped, because once a field is null its
    // view can no longer be reached to detach them.
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
  }
}
