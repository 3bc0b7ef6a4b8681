/*
 * Connects RegisterActivity's fields and click handling to its inflated views. The constructor
 * looks up each view under a root view and assigns eleven of them to the activity's fields. It
 * also attaches a debouncing click listener to seven views, and each of those listeners forwards
 * to target.onViewClicked with the clicked view. The clicked views are also kept in this object's
 * own fields, so unbind can later detach the listeners and clear every reference. A binding can be
 * unbound only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Each of these seven fields holds one view that received a click listener, kept so unbind can
   * remove that listener. For the register button and the privacy-agreement row, these fields are
   * the only stored references.
   */
  private View view7f0803b6;

  private View view7f0800a8;

  private View view7f08047b;

  private View view7f080654;

  private View view7f080656;

  private View view7f0804e0;

  private View view7f080344;

  /**
   * Binds against the activity's window decor view, so every lookup searches the whole window
   * content.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view has the wrong type, and the quoted
   * description names the field or method in that error. A layout change that drops one of these
   * ids therefore fails here at bind time.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.etTelephoneRegister = Utils.findRequiredViewAsType(source, R.id.et_telephone_register, "field 'etTelephoneRegister'", EditText.class);
    // A view that is both stored and clickable is found once as a plain View and then cast. The
    // same reference goes into the activity field, this binding's listener field and the listener
    // registration.
    view = Utils.findRequiredView(source, R.id.iv_telephone_cancel_register, "field 'ivTelephoneCancelRegister' and method 'onViewClicked'");
    target.ivTelephoneCancelRegister = Utils.castView(view, R.id.iv_telephone_cancel_register, "field 'ivTelephoneCancelRegister'", ImageView.class);
    view7f0803b6 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCheckCodeRegister = Utils.findRequiredViewAsType(source, R.id.et_checkCode_register, "field 'etCheckCodeRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_countDown_register, "field 'tvCountDownRegister' and method 'onViewClicked'");
    target.tvCountDownRegister = Utils.castView(view, R.id.tv_countDown_register, "field 'tvCountDownRegister'", TextView.class);
    view7f08047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checkCode_cancel_register, "field 'ivCheckCodeCancelRegister' and method 'onViewClicked'");
    target.ivCheckCodeCancelRegister = Utils.castView(view, R.id.iv_checkCode_cancel_register, "field 'ivCheckCodeCancelRegister'", ImageView.class);
    view7f080344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordRegister = Utils.findRequiredViewAsType(source, R.id.et_password_register, "field 'etPasswordRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_cancel_register, "field 'ivPasswordCancelRegister' and method 'onViewClicked'");
    target.ivPasswordCancelRegister = Utils.castView(view, R.id.iv_password_cancel_register, "field 'ivPasswordCancelRegister'", ImageView.class);
    view7f0804e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_show_register, "field 'ivPasswordShowRegister' and method 'onViewClicked'");
    target.ivPasswordShowRegister = Utils.castView(view, R.id.iv_password_show_register, "field 'ivPasswordShowRegister'", ImageView.class);
    view7f080654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
    // The register button and privacy row are wired for clicks only. The activity gets no field
    // for them, so only this binding holds them for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_privacyAgreement, "method 'onViewClicked'");
    view7f080656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and cleared before anything else, so a repeated call throws instead of
   * working on already-nulled fields. Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of the bound layout.
    target.tvMainTitle = null;
    target.toolbar = null;
    target.etTelephoneRegister = null;
    target.ivTelephoneCancelRegister = null;
    target.etCheckCodeRegister = null;
    target.tvCountDownRegister = null;
    target.ivCheckCodeCancelRegister = null;
    target.etPasswordRegister = null;
    target.ivPasswordCancelRegister = null;
    target.ivPasswordShowRegister = null;
    target.activityRegister = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would otherwise keep it reachable from the view.
    view7f0803b6.setOnClickListener(null);
    view7f0803b6 = null;
    view7f08047b.setOnClickListener(null);
    view7f08047b = null;
    view7f080344.setOnClickListener(null);
    view7f080344 = null;
    view7f0804e0.setOnClickListener(null);
    view7f0804e0 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
    view7f080656.setOnClickListener(null);
    view7f080656 = null;
  }
}
