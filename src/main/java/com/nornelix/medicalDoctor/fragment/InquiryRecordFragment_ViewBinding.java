/*
 * Binds the fragment's list, empty layout and refresh layout to its fields by view id and clears
 * them again. The constructor looks up each view in source and assigns it, and unbind sets the
 * same three fields back to null, keeping only one target.
 */
package com.nornelix.medicalDoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class InquiryRecordFragment_ViewBinding implements Unbinder {
  private InquiryRecordFragment target;

  @UiThread
  public InquiryRecordFragment_ViewBinding(InquiryRecordFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view has
    // another type.
    target.rvImageTextInquiryFragment = Utils.findRequiredViewAsType(source, R.id.rv_image_text_inquiry_fragment, "field 'rvImageTextInquiryFragment'", RecyclerView.class);
    target.linEmptyImageTextInquiryFragment = Utils.findRequiredViewAsType(source, R.id.lin_empty_image_text_inquiry_fragment, "field 'linEmptyImageTextInquiryFragment'", LinearLayout.class);
    target.srlImageTextInquiryFragment = Utils.findRequiredViewAsType(source, R.id.srl_image_text_inquiry_fragment, "field 'srlImageTextInquiryFragment'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryRecordFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImageTextInquiryFragment = null;
    target.linEmptyImageTextInquiryFragment = null;
    target.srlImageTextInquiryFragment = null;
  }
}
