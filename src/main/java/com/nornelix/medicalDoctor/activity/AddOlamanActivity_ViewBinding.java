/*
 * Connects AddOlamanActivity to its layout for Butter Knife. The constructor finds each annotated
 * view under a root view, stores it in the activity's field, and gives the five clickable views a
 * debounced listener that calls onViewClicked. The views with listeners are also kept here, so
 * unbind can detach them after clearing the activity's fields. unbind may run only once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddOlamanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddOlamanActivity target;

  /**
   * Views that received click listeners. The search icon has no activity field, so this is its
   * only reference.
   */
  private View ivBindView;
  private View linOldmanInfoView;
  private View ivDeleteView;
  private View linScanCodeView;
  private View ivSearchView;

  @UiThread
  public AddOlamanActivity_ViewBinding(AddOlamanActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOlamanActivity_ViewBinding(final AddOlamanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception whose message names the field when the id is
    // missing or the view has another type.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    target.etSearchAddOldman = Utils.findRequiredViewAsType(source, R.id.et_search_add_oldman, "field 'etSearchAddOldman'", EditText.class);
    target.rvAddOldman = Utils.findRequiredViewAsType(source, R.id.rv_add_oldman, "field 'rvAddOldman'", RecyclerView.class);
    target.ivPersonIconAddOldman = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_add_oldman, "field 'ivPersonIconAddOldman'", ImageView.class);
    target.tvNameAddOldman = Utils.findRequiredViewAsType(source, R.id.tv_name_add_oldman, "field 'tvNameAddOldman'", TextView.class);
    target.tvAddressAddOldman = Utils.findRequiredViewAsType(source, R.id.tv_address_add_oldman, "field 'tvAddressAddOldman'", TextView.class);
    // A view with both a field and a click handler is found once, cast for the field, remembered
    // for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_bind_add_oldman, "field 'ivBindAddOldman' and method 'onViewClicked'");
    target.ivBindAddOldman = Utils.castView(view, R.id.iv_bind_add_oldman, "field 'ivBindAddOldman'", ImageView.class);
    ivBindView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing a click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_oldmanInfo_add_oldman, "field 'linOldmanInfoAddOldman' and method 'onViewClicked'");
    target.linOldmanInfoAddOldman = Utils.castView(view, R.id.lin_oldmanInfo_add_oldman, "field 'linOldmanInfoAddOldman'", LinearLayout.class);
    linOldmanInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_add_oldman, "field 'ivDeleteAddOldman' and method 'onViewClicked'");
    target.ivDeleteAddOldman = Utils.castView(view, R.id.iv_delete_add_oldman, "field 'ivDeleteAddOldman'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linEmptyAddOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_add_oldman, "field 'linEmptyAddOldman'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_scanCode_add_oldman, "field 'linScanCodeAddOldman' and method 'onViewClicked'");
    target.linScanCodeAddOldman = Utils.castView(view, R.id.lin_scanCode_add_oldman, "field 'linScanCodeAddOldman'", LinearLayout.class);
    linScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon is bound for clicks only, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_search_add_oldman, "method 'onViewClicked'");
    ivSearchView = view;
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
    AddOlamanActivity target = this.target;
    // target is read and cleared first, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.etSearchAddOldman = null;
    target.rvAddOldman = null;
    target.ivPersonIconAddOldman = null;
    target.tvNameAddOldman = null;
    target.tvAddressAddOldman = null;
    target.ivBindAddOldman = null;
    target.linOldmanInfoAddOldman = null;
    target.ivDeleteAddOldman = null;
    target.linEmptyAddOldman = null;
    target.linScanCodeAddOldman = null;

    // Removing each listener stops the views from holding the anonymous listeners, which refer to
    // the activity.
    ivBindView.setOnClickListener(null);
    ivBindView = null;
    linOldmanInfoView.setOnClickListener(null);
    linOldmanInfoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    linScanCodeView.setOnClickListener(null);
    linScanCodeView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
