/*
 * Finds each view of the password-reset layout, stores it in the activity's fields, and wires six
 * clickable views to forward clicks to the activity's onViewClicked. It keeps its own references
 * to those clickable views so that unbind can remove their listeners after clearing the activity's
 * fields. The debouncing listeners drop rapid repeat clicks, and a second unbind throws.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Each of these fields holds one clickable view only so that unbind can detach its listener. The
   * submit button has no matching activity field.
   */
  private View ivTelephoneCancelView;

  private View countDownView;

  private View ivCheckCodeCancelView;

  private View ivPasswordCancelView;

  private View ivPasswordShowView;

  private View btnForgetPasswordView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the decor view as the root so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.etTelephoneForgetPassword = Utils.findRequiredViewAsType(source, R.id.et_telephone_forget_password, "field 'etTelephoneForgetPassword'", EditText.class);
    // The view is found untyped first because it serves both as the click source and, after
    // castView checks the class, as the typed field. The error text names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_telephone_cancel_forget_password, "field 'ivTelephoneCancelForgetPassword' and method 'onViewClicked'");
    target.ivTelephoneCancelForgetPassword = Utils.castView(view, R.id.iv_telephone_cancel_forget_password, "field 'ivTelephoneCancelForgetPassword'", ImageView.class);
    ivTelephoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCheckCodeForgetPassword = Utils.findRequiredViewAsType(source, R.id.et_checkCode_forget_password, "field 'etCheckCodeForgetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_countDown_forget_password, "field 'tvCountDownForgetPassword' and method 'onViewClicked'");
    target.tvCountDownForgetPassword = Utils.castView(view, R.id.tv_countDown_forget_password, "field 'tvCountDownForgetPassword'", TextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checkCode_cancel_forget_password, "field 'ivCheckCodeCancelForgetPassword' and method 'onViewClicked'");
    target.ivCheckCodeCancelForgetPassword = Utils.castView(view, R.id.iv_checkCode_cancel_forget_password, "field 'ivCheckCodeCancelForgetPassword'", ImageView.class);
    ivCheckCodeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordForgetPassword = Utils.findRequiredViewAsType(source, R.id.et_password_forget_password, "field 'etPasswordForgetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_cancel_forget_password, "field 'ivPasswordCancelForgetPassword' and method 'onViewClicked'");
    target.ivPasswordCancelForgetPassword = Utils.castView(view, R.id.iv_password_cancel_forget_password, "field 'ivPasswordCancelForgetPassword'", ImageView.class);
    ivPasswordCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_show_forget_password, "field 'ivPasswordShowForgetPassword' and method 'onViewClicked'");
    target.ivPasswordShowForgetPassword = Utils.castView(view, R.id.iv_password_show_forget_password, "field 'ivPasswordShowForgetPassword'", ImageView.class);
    ivPasswordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityForgetPassword = Utils.findRequiredViewAsType(source, R.id.activity_forget_password, "field 'activityForgetPassword'", LinearLayout.class);
    // The submit button is looked up only to attach its listener, and no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    btnForgetPasswordView = view;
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail the check above.
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.etTelephoneForgetPassword = null;
    target.ivTelephoneCancelForgetPassword = null;
    target.etCheckCodeForgetPassword = null;
    target.tvCountDownForgetPassword = null;
    target.ivCheckCodeCancelForgetPassword = null;
    target.etPasswordForgetPassword = null;
    target.ivPasswordCancelForgetPassword = null;
    target.ivPasswordShowForgetPassword = null;
    target.activityForgetPassword = null;

    // Detaching the listeners stops these views from holding listeners that still reference the
    // activity.
    ivTelephoneCancelView.setOnClickListener(null);
    ivTelephoneCancelView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    ivCheckCodeCancelView.setOnClickListener(null);
    ivCheckCodeCancelView = null;
    ivPasswordCancelView.setOnClickListener(null);
    ivPasswordCancelView = null;
    ivPasswordShowView.setOnClickListener(null);
    ivPasswordShowView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
  }
}
