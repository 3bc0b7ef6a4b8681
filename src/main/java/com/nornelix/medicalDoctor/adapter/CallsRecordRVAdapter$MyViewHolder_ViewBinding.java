/*
 * Fills the nine view fields of a CallsRecordRVAdapter row holder (icon, name, address, time,
 * date, arrow, editor, save button and the editor container) from the row's root view, and nulls
 * them all on unbind. A holder gets its views in the constructor; after unbind, target is null and
 * the fields no longer reference the layout.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class CallsRecordRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallsRecordRVAdapter.MyViewHolder target;

  @UiThread
  public CallsRecordRVAdapter$MyViewHolder_ViewBinding(CallsRecordRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view's class differs from the
    // given one, naming the field in the message.
    target.ivPersonIconCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_calls_record_item, "field 'ivPersonIconCallsRecordItem'", ImageView.class);
    target.tvNameCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_name_calls_record_item, "field 'tvNameCallsRecordItem'", TextView.class);
    target.tvAddressCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_address_calls_record_item, "field 'tvAddressCallsRecordItem'", TextView.class);
    target.tvTimeCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_time_calls_record_item, "field 'tvTimeCallsRecordItem'", TextView.class);
    target.tvDateCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_date_calls_record_item, "field 'tvDateCallsRecordItem'", TextView.class);
    target.ivClickJiantouCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.iv_clickJiantou_calls_record_item, "field 'ivClickJiantouCallsRecordItem'", ImageView.class);
    target.etEditCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.et_edit_calls_record_item, "field 'etEditCallsRecordItem'", EditText.class);
    target.tvSaveCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.tv_save_calls_record_item, "field 'tvSaveCallsRecordItem'", TextView.class);
    // The LinearLayout holds the editor and save button, and CallsRecordRVAdapter shows or hides
    // it to expand or collapse a row.
    target.linEditCallsRecordItem = Utils.findRequiredViewAsType(source, R.id.lin_edit_calls_record_item, "field 'linEditCallsRecordItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallsRecordRVAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivPersonIconCallsRecordItem = null;
    target.tvNameCallsRecordItem = null;
    target.tvAddressCallsRecordItem = null;
    target.tvTimeCallsRecordItem = null;
    target.tvDateCallsRecordItem = null;
    target.ivClickJiantouCallsRecordItem = null;
    target.etEditCallsRecordItem = null;
    target.tvSaveCallsRecordItem = null;
    target.linEditCallsRecordItem = null;
  }
}
