/*
 * Fills SelectDoctorActivity's bound fields from views under a root view and sends clicks on the
 * clear icon to onViewClicked. Only that icon gets a listener, so its view is the only one kept
 * for unbind, which nulls every bound field and may be called once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class SelectDoctorActivity_ViewBinding implements Unbinder {
  private SelectDoctorActivity target;

  private View view2131296631;

  @UiThread
  public SelectDoctorActivity_ViewBinding(SelectDoctorActivity target) {
    // Lookups start from the window's decor view, so the content layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDoctorActivity_ViewBinding(final SelectDoctorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field;
    // btnToolbarRight is looked up too, so the layout must contain it.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    target.etSearchSignOldman = Utils.findRequiredViewAsType(source, R.id.et_search_sign_oldman, "field 'etSearchSignOldman'", EditText.class);
    target.rvSignOldman = Utils.findRequiredViewAsType(source, R.id.rv_sign_oldman, "field 'rvSignOldman'", RecyclerView.class);
    target.srlSignOldman = Utils.findRequiredViewAsType(source, R.id.srl_sign_oldman, "field 'srlSignOldman'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_sign_oldman, "field 'ivDeleteSignOldman' and method 'onViewClicked'");
    target.ivDeleteSignOldman = Utils.castView(view, R.id.iv_delete_sign_oldman, "field 'ivDeleteSignOldman'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's fields are cleared.
    view2131296631 = view;
    // Repeat clicks in quick succession are filtered before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linEmptySignOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_sign_oldman, "field 'linEmptySignOldman'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDoctorActivity target = this.target;
    // The first call nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.etSearchSignOldman = null;
    target.rvSignOldman = null;
    target.srlSignOldman = null;
    target.ivDeleteSignOldman = null;
    target.linEmptySignOldman = null;

    // Detaching the listener keeps the icon from calling into the activity after unbinding.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
