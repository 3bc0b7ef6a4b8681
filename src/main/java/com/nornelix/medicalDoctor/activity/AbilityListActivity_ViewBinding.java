/*
 * Binds AbilityListActivity's view fields by finding each id under a root view and casting it to
 * the field's type. It also routes clicks on the start-assessment text view to onViewClicked
 * through a debouncing listener. It must be built on the UI thread after the layout is set. unbind
 * nulls every bound field and removes the click listener, and calling it a second time throws.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.RoundProgressBar;

public class AbilityListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses it to clear the fields and to detect a repeated unbind.
   */
  private AbilityListActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View clickNextAssessView;

  @UiThread
  public AbilityListActivity_ViewBinding(AbilityListActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbilityListActivity_ViewBinding(final AbilityListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.rvAbilityList = Utils.findRequiredViewAsType(source, R.id.rv_ability_list, "field 'rvAbilityList'", RecyclerView.class);
    target.linEmptyAbilityList = Utils.findRequiredViewAsType(source, R.id.lin_empty_ability_list, "field 'linEmptyAbilityList'", LinearLayout.class);
    target.srlAbilityList = Utils.findRequiredViewAsType(source, R.id.srl_ability_list, "field 'srlAbilityList'", SwipeRefreshLayout.class);
    target.ivPersonIconAbilityList = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_ability_list, "field 'ivPersonIconAbilityList'", ImageView.class);
    target.tvOldmanNameAbilityList = Utils.findRequiredViewAsType(source, R.id.tv_oldmanName_ability_list, "field 'tvOldmanNameAbilityList'", TextView.class);
    target.pbAbilityList = Utils.findRequiredViewAsType(source, R.id.pb_ability_list, "field 'pbAbilityList'", RoundProgressBar.class);
    target.tvScoreAbilityList = Utils.findRequiredViewAsType(source, R.id.tv_score_ability_list, "field 'tvScoreAbilityList'", TextView.class);
    target.tvDependLevelAbilityList = Utils.findRequiredViewAsType(source, R.id.tv_dependLevel_ability_list, "field 'tvDependLevelAbilityList'", TextView.class);
    // Found first as a plain View because it both fills a field and receives the click handler.
    view = Utils.findRequiredView(source, R.id.tv_click_next_assess_ability_list, "field 'tvClickNextAssessAbilityList' and method 'onViewClicked'");
    target.tvClickNextAssessAbilityList = Utils.castView(view, R.id.tv_click_next_assess_ability_list, "field 'tvClickNextAssessAbilityList'", TextView.class);
    clickNextAssessView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one
    // assessment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.rvAbilityList = null;
    target.linEmptyAbilityList = null;
    target.srlAbilityList = null;
    target.ivPersonIconAbilityList = null;
    target.tvOldmanNameAbilityList = null;
    target.pbAbilityList = null;
    target.tvScoreAbilityList = null;
    target.tvDependLevelAbilityList = null;
    target.tvClickNextAssessAbilityList = null;

    // Detaches the listener so the view no longer calls back into the activity after unbind.
    clickNextAssessView.setOnClickListener(null);
    clickNextAssessView = null;
  }
}
