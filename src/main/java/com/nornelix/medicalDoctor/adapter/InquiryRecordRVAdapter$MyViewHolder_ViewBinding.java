/*
 * Connects the avatar image, name, time and content views of an InquiryRecordRVAdapter row to its
 * holder, and clears those fields on unbind. The holder's ButterKnife.bind call invokes the
 * constructor for each inflated row.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class InquiryRecordRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InquiryRecordRVAdapter.MyViewHolder target;

  @UiThread
  public InquiryRecordRVAdapter$MyViewHolder_ViewBinding(
      InquiryRecordRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is absent from the layout or the found view is not an instance of
    // the requested class.
    target.ivPersonIconInquiryRecordItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_inquiry_record_item, "field 'ivPersonIconInquiryRecordItem'", ImageView.class);
    target.tvNameInquiryRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_name_inquiry_record_item, "field 'tvNameInquiryRecordItem'", TextView.class);
    target.tvTimeInquiryRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_time_inquiry_record_item, "field 'tvTimeInquiryRecordItem'", TextView.class);
    target.tvContentInquiryRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_content_inquiry_record_item, "field 'tvContentInquiryRecordItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryRecordRVAdapter.MyViewHolder target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonIconInquiryRecordItem = null;
    target.tvNameInquiryRecordItem = null;
    target.tvTimeInquiryRecordItem = null;
    target.tvContentInquiryRecordItem = null;
  }
}
