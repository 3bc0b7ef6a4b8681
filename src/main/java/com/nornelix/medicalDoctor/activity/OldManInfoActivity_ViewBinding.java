/*
 * Looks up the twelve views of the old-man info screen under a root view and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one lets a caller supply any
 * root. Each lookup must succeed and match its type, so the layout has to contain every listed id.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class OldManInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held only until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private OldManInfoActivity target;

  @UiThread
  public OldManInfoActivity_ViewBinding(OldManInfoActivity target) {
    // The decor view is the window's root, so any id in the activity's content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldManInfoActivity_ViewBinding(OldManInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.ivPersonIconOldmanInfo = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_oldman_info, "field 'ivPersonIconOldmanInfo'", ImageView.class);
    target.tvNameOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_name_oldman_info, "field 'tvNameOldmanInfo'", TextView.class);
    target.tvTelephoneOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_telephone_oldman_info, "field 'tvTelephoneOldmanInfo'", TextView.class);
    target.tvIDNumberOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_IDNumber_oldman_info, "field 'tvIDNumberOldmanInfo'", TextView.class);
    target.tvAddressOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_oldman_info, "field 'tvAddressOldmanInfo'", TextView.class);
    target.tvDetailAddressOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_detailAddress_oldman_info, "field 'tvDetailAddressOldmanInfo'", TextView.class);
    target.tvSexOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_sex_oldman_info, "field 'tvSexOldmanInfo'", TextView.class);
    target.tvAgeOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_age_oldman_info, "field 'tvAgeOldmanInfo'", TextView.class);
    target.tvNationOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_nation_oldman_info, "field 'tvNationOldmanInfo'", TextView.class);
    target.tvNativePlaceOldmanInfo = Utils.findRequiredViewAsType(source, R.id.tv_nativePlace_oldman_info, "field 'tvNativePlaceOldmanInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldManInfoActivity target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they are no longer held
    // through it.
    target.tvMainTitle = null;
    target.toolbar = null;
    target.ivPersonIconOldmanInfo = null;
    target.tvNameOldmanInfo = null;
    target.tvTelephoneOldmanInfo = null;
    target.tvIDNumberOldmanInfo = null;
    target.tvAddressOldmanInfo = null;
    target.tvDetailAddressOldmanInfo = null;
    target.tvSexOldmanInfo = null;
    target.tvAgeOldmanInfo = null;
    target.tvNationOldmanInfo = null;
    target.tvNativePlaceOldmanInfo = null;
  }
}
