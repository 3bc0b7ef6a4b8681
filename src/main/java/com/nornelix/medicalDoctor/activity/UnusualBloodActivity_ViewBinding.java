package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

/**
 * Binds UnusualBloodActivity's annotated views and its delete-search click (the ButterKnife binding the build lacked).
 */
public class UnusualBloodActivity_ViewBinding implements Unbinder {
  private UnusualBloodActivity target;

  private View[] clickViews;

  @UiThread
  public UnusualBloodActivity_ViewBinding(UnusualBloodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnusualBloodActivity_ViewBinding(final UnusualBloodActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", ImageView.class);
    target.etSearchUnusualBlood = Utils.findRequiredViewAsType(source, R.id.et_search_unusual_blood, "field 'etSearchUnusualBlood'", EditText.class);
    target.ivDeleteUnusualBlood = Utils.findRequiredViewAsType(source, R.id.iv_delete_unusual_blood, "field 'ivDeleteUnusualBlood'", ImageView.class);
    target.rvUnusualBlood = Utils.findRequiredViewAsType(source, R.id.rv_unusual_blood, "field 'rvUnusualBlood'", RecyclerView.class);
    target.srlUnusualBlood = Utils.findRequiredViewAsType(source, R.id.srl_unusual_blood, "field 'srlUnusualBlood'", SwipeRefreshLayout.class);
    target.linEmptyUnusualBlood = Utils.findRequiredViewAsType(source, R.id.lin_empty_unusual_blood, "field 'linEmptyUnusualBlood'", LinearLayout.class);
    int[] clickIds = {R.id.iv_delete_unusual_blood};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusualBloodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btnToolbarRight = null;
    target.etSearchUnusualBlood = null;
    target.ivDeleteUnusualBlood = null;
    target.rvUnusualBlood = null;
    target.srlUnusualBlood = null;
    target.linEmptyUnusualBlood = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
