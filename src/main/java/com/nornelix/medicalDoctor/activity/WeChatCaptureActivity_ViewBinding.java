/*
 * ButterKnife binding for WeChatCaptureActivity. The constructor finds the title text view and the
 * toolbar in the root view and assigns them to the activity's fields, which onCreate then uses.
 * unbind sets both fields and the target to null, so calling it a second time throws
 * IllegalStateException.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class WeChatCaptureActivity_ViewBinding implements Unbinder {
  private WeChatCaptureActivity target;

  @UiThread
  public WeChatCaptureActivity_ViewBinding(WeChatCaptureActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatCaptureActivity_ViewBinding(WeChatCaptureActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
  }
}
