/*
 * Connects SearchOlamanActivity's annotated fields to views found under a root view, and routes
 * clicks on the clear icon and the result card to onViewClicked. The constructor fills every field
 * and attaches the click listeners, keeping the two clicked views in its own fields. unbind later
 * clears those fields and listeners, and it may run only once.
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

public class SearchOlamanActivity_ViewBinding implements Unbinder {
  private SearchOlamanActivity target;

  private View view2131296630;

  private View view2131296838;

  @UiThread
  public SearchOlamanActivity_ViewBinding(SearchOlamanActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOlamanActivity_ViewBinding(final SearchOlamanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // id is missing or the view has the wrong type.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.etSearchSearchOldman = Utils.findRequiredViewAsType(source, R.id.et_search_search_oldman, "field 'etSearchSearchOldman'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_search_oldman, "field 'ivDeleteSearchOldman' and method 'onViewClicked'");
    target.ivDeleteSearchOldman = Utils.castView(view, R.id.iv_delete_search_oldman, "field 'ivDeleteSearchOldman'", ImageView.class);
    // The view is kept here because unbind must remove its listener after the activity's field has
    // been nulled.
    view2131296630 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPersonIconSearchOldman = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_search_oldman, "field 'ivPersonIconSearchOldman'", ImageView.class);
    target.tvNameSearchOldman = Utils.findRequiredViewAsType(source, R.id.tv_name_search_oldman, "field 'tvNameSearchOldman'", TextView.class);
    target.tvAddressSearchOldman = Utils.findRequiredViewAsType(source, R.id.tv_address_search_oldman, "field 'tvAddressSearchOldman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_oldmanInfo_search_oldman, "field 'linOldmanInfoSearchOldman' and method 'onViewClicked'");
    target.linOldmanInfoSearchOldman = Utils.castView(view, R.id.lin_oldmanInfo_search_oldman, "field 'linOldmanInfoSearchOldman'", LinearLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linEmptySearchOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_search_oldman, "field 'linEmptySearchOldman'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOlamanActivity target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvMainTitle = null;
    target.toolbar = null;
    target.etSearchSearchOldman = null;
    target.ivDeleteSearchOldman = null;
    target.ivPersonIconSearchOldman = null;
    target.tvNameSearchOldman = null;
    target.tvAddressSearchOldman = null;
    target.linOldmanInfoSearchOldman = null;
    target.linEmptySearchOldman = null;

    // Removing the listeners stops the views from calling back into an unbound activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
