/*
 * Fills InquiryRecordActivity's four view fields from views found by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. findRequiredViewAsType looks up each id and returns it as the requested type,
 * receiving a description of the target field with each lookup.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class InquiryRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; setting it to null in unbind is what marks this binding
   * as cleared.
   */
  private InquiryRecordActivity target;

  @UiThread
  public InquiryRecordActivity_ViewBinding(InquiryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryRecordActivity_ViewBinding(InquiryRecordActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.xtlInquiryRecord = Utils.findRequiredViewAsType(source, R.id.xtl_inquiry_record, "field 'xtlInquiryRecord'", XTabLayout.class);
    target.vpInquiryRecord = Utils.findRequiredViewAsType(source, R.id.vp_inquiry_record, "field 'vpInquiryRecord'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.xtlInquiryRecord = null;
    target.vpInquiryRecord = null;
  }
}
