/*
 * Binds the views of a DrugSearchActivity layout to the activity's fields, routes clicks on the
 * delete icon to the activity's onViewClicked, and undoes both in unbind. The constructors look up
 * each view by id under a root view. They fail if a view is missing or has the wrong type. The
 * delete icon is also kept in a field of this class so that unbind can detach its listener.
 * Construct this only after the layout is set, and call unbind at most once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class DrugSearchActivity_ViewBinding implements Unbinder {
  private DrugSearchActivity target;

  /**
   * Holds the delete icon so that unbind can clear its click listener after the activity fields
   * are nulled.
   */
  private View view2131296626;

  @UiThread
  public DrugSearchActivity_ViewBinding(DrugSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugSearchActivity_ViewBinding(final DrugSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.etSearchDrugSearch = Utils.findRequiredViewAsType(source, R.id.et_search_drug_search, "field 'etSearchDrugSearch'", EditText.class);
    // The view is fetched untyped first because it serves twice, as a field and as a click source,
    // and the message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_delete_drug_search, "field 'ivDeleteDrugSearch' and method 'onViewClicked'");
    target.ivDeleteDrugSearch = Utils.castView(view, R.id.iv_delete_drug_search, "field 'ivDeleteDrugSearch'", ImageView.class);
    view2131296626 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvDrugSearch = Utils.findRequiredViewAsType(source, R.id.rv_drug_search, "field 'rvDrugSearch'", RecyclerView.class);
    target.srlDrugSearch = Utils.findRequiredViewAsType(source, R.id.srl_drug_search, "field 'srlDrugSearch'", SwipeRefreshLayout.class);
    target.linEmptyDrugSearch = Utils.findRequiredViewAsType(source, R.id.lin_empty_drug_search, "field 'linEmptyDrugSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugSearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.etSearchDrugSearch = null;
    target.ivDeleteDrugSearch = null;
    target.rvDrugSearch = null;
    target.srlDrugSearch = null;
    target.linEmptyDrugSearch = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
