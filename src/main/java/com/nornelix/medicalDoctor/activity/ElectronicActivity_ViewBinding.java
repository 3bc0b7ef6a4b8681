/*
 * Assigns ten views of an ElectronicActivity layout to the activity's fields by id and clears them
 * again in unbind. Each lookup fails if the id is missing under the source view or the view has
 * another type, so the layout must contain all ten ids. No listeners are set here, so unbind only
 * nulls fields, and a second call throws.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class ElectronicActivity_ViewBinding implements Unbinder {
  private ElectronicActivity target;

  @UiThread
  public ElectronicActivity_ViewBinding(ElectronicActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicActivity_ViewBinding(ElectronicActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // Only the button is bound here; ElectronicActivity.initView makes it visible and gives it its
    // label and click handler.
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btn_right'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.orderdiagnosis = Utils.findRequiredViewAsType(source, R.id.orderdiagnosis, "field 'orderdiagnosis'", TextView.class);
    target.receycler = Utils.findRequiredViewAsType(source, R.id.receycler, "field 'receycler'", RecyclerView.class);
    target.diagnose = Utils.findRequiredViewAsType(source, R.id.diagnose, "field 'diagnose'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the null check above and throws.
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.btn_right = null;
    target.userName = null;
    target.userSex = null;
    target.userAge = null;
    target.ordertime = null;
    target.orderdiagnosis = null;
    target.receycler = null;
    target.diagnose = null;
  }
}
