/*
 * Looks up the container, toolbar and title views of HomeWebsActivity and stores them in its
 * fields. It takes them either from the activity window's decor view or from a given root, and
 * clears them again on unbind. findRequiredViewAsType fails at bind time if an id is missing or
 * the view has another type.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

/**
 * View binding for HomeWebsActivity, as ButterKnife's processor would generate it: finds the views
 * at bind time.
 */
public class HomeWebsActivity_ViewBinding implements Unbinder {
  private HomeWebsActivity target;

  @UiThread
  public HomeWebsActivity_ViewBinding(HomeWebsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWebsActivity_ViewBinding(HomeWebsActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWebsActivity target = this.target;
    // Unbinding twice is an error: the first call nulls target, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.tvMainTitle = null;
  }
}
