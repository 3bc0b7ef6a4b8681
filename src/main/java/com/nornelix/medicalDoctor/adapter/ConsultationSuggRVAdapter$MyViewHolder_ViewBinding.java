/*
 * Binds the time, name and content text views of a consultation-opinion row to its holder. The
 * constructor looks each one up by id and fails if the layout lacks any of them. unbind clears all
 * three fields.
 */
package com.nornelix.medicalDoctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;

public class ConsultationSuggRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConsultationSuggRVAdapter.MyViewHolder target;

  @UiThread
  public ConsultationSuggRVAdapter$MyViewHolder_ViewBinding(ConsultationSuggRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field for the error raised when that view is missing.
    target.tvTimeConsultationSuggItem = Utils.findRequiredViewAsType(source, R.id.tv_time_consultation_sugg_item, "field 'tvTimeConsultationSuggItem'", TextView.class);
    target.tvNameConsultationSuggItem = Utils.findRequiredViewAsType(source, R.id.tv_name_consultation_sugg_item, "field 'tvNameConsultationSuggItem'", TextView.class);
    target.tvContentConsultationSuggItem = Utils.findRequiredViewAsType(source, R.id.tv_content_consultation_sugg_item, "field 'tvContentConsultationSuggItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationSuggRVAdapter.MyViewHolder target = this.target;
    // Unbind is allowed once; the target is cleared right away, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeConsultationSuggItem = null;
    target.tvNameConsultationSuggItem = null;
    target.tvContentConsultationSuggItem = null;
  }
}
