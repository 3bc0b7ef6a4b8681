/*
 * Binds 39 views of AblilityAssessActivity into its fields with typed lookups. It then looks up 37
 * clickable views by id, keeps them in clickViews, and gives each a debouncing listener that
 * forwards to onViewClicked. The ids fall into five groups, eat, wash, dress, toilet and active,
 * and each option suffix from One up to Four has a lin_ id, an rb_ RadioButton and a tv_ TextView.
 * The lin_ views, the rb_ views and the toolbar's right button all report clicks, and unbind
 * reverses both steps and can run only once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

/**
 * Binds AblilityAssessActivity's annotated views and its item/save clicks (the ButterKnife binding the build lacked).
 */
public class AblilityAssessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null marks a binding that has already been
   * cleared.
   */
  private AblilityAssessActivity target;

  /**
   * Every view given a listener, in the order of clickIds, so unbind can clear each listener; null
   * after unbind.
   */
  private View[] clickViews;

  /**
   * The lookups and listener setup touch views, so binding must happen on the main thread.
   */
  @UiThread
  public AblilityAssessActivity_ViewBinding(AblilityAssessActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AblilityAssessActivity_ViewBinding(final AblilityAssessActivity target, View source) {
    // Stored first so that unbind can later find and clear the fields set below.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // The same button is looked up again among clickIds, so it gets both this field and a click
    // listener.
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
    // From here the fields come in RadioButton and TextView pairs with matching ids, 36 in all:
    // three suffixes each for eat and dress, and four each for wash, toilet and active.
    target.rbEatOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_eatOne_ability_assess, "field 'rbEatOneAbilityAssess'", RadioButton.class);
    target.tvEatOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_eatOne_ability_assess, "field 'tvEatOneAbilityAssess'", TextView.class);
    target.rbEatTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_eatTwo_ability_assess, "field 'rbEatTwoAbilityAssess'", RadioButton.class);
    target.tvEatTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_eatTwo_ability_assess, "field 'tvEatTwoAbilityAssess'", TextView.class);
    target.rbEatThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_eatThree_ability_assess, "field 'rbEatThreeAbilityAssess'", RadioButton.class);
    target.tvEatThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_eatThree_ability_assess, "field 'tvEatThreeAbilityAssess'", TextView.class);
    target.rbWashOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_washOne_ability_assess, "field 'rbWashOneAbilityAssess'", RadioButton.class);
    target.tvWashOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_washOne_ability_assess, "field 'tvWashOneAbilityAssess'", TextView.class);
    target.rbWashTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_washTwo_ability_assess, "field 'rbWashTwoAbilityAssess'", RadioButton.class);
    target.tvWashTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_washTwo_ability_assess, "field 'tvWashTwoAbilityAssess'", TextView.class);
    target.rbWashThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_washThree_ability_assess, "field 'rbWashThreeAbilityAssess'", RadioButton.class);
    target.tvWashThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_washThree_ability_assess, "field 'tvWashThreeAbilityAssess'", TextView.class);
    target.rbWashFourAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_washFour_ability_assess, "field 'rbWashFourAbilityAssess'", RadioButton.class);
    target.tvWashFourAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_washFour_ability_assess, "field 'tvWashFourAbilityAssess'", TextView.class);
    target.rbDressOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_dressOne_ability_assess, "field 'rbDressOneAbilityAssess'", RadioButton.class);
    target.tvDressOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_dressOne_ability_assess, "field 'tvDressOneAbilityAssess'", TextView.class);
    target.rbDressTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_dressTwo_ability_assess, "field 'rbDressTwoAbilityAssess'", RadioButton.class);
    target.tvDressTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_dressTwo_ability_assess, "field 'tvDressTwoAbilityAssess'", TextView.class);
    target.rbDressThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_dressThree_ability_assess, "field 'rbDressThreeAbilityAssess'", RadioButton.class);
    target.tvDressThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_dressThree_ability_assess, "field 'tvDressThreeAbilityAssess'", TextView.class);
    target.rbToiletOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_toiletOne_ability_assess, "field 'rbToiletOneAbilityAssess'", RadioButton.class);
    target.tvToiletOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_toiletOne_ability_assess, "field 'tvToiletOneAbilityAssess'", TextView.class);
    target.rbToiletTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_toiletTwo_ability_assess, "field 'rbToiletTwoAbilityAssess'", RadioButton.class);
    target.tvToiletTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_toiletTwo_ability_assess, "field 'tvToiletTwoAbilityAssess'", TextView.class);
    target.rbToiletThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_toiletThree_ability_assess, "field 'rbToiletThreeAbilityAssess'", RadioButton.class);
    target.tvToiletThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_toiletThree_ability_assess, "field 'tvToiletThreeAbilityAssess'", TextView.class);
    target.rbToiletFourAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_toiletFour_ability_assess, "field 'rbToiletFourAbilityAssess'", RadioButton.class);
    target.tvToiletFourAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_toiletFour_ability_assess, "field 'tvToiletFourAbilityAssess'", TextView.class);
    target.rbActiveOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_activeOne_ability_assess, "field 'rbActiveOneAbilityAssess'", RadioButton.class);
    target.tvActiveOneAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_activeOne_ability_assess, "field 'tvActiveOneAbilityAssess'", TextView.class);
    target.rbActiveTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_activeTwo_ability_assess, "field 'rbActiveTwoAbilityAssess'", RadioButton.class);
    target.tvActiveTwoAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_activeTwo_ability_assess, "field 'tvActiveTwoAbilityAssess'", TextView.class);
    target.rbActiveThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_activeThree_ability_assess, "field 'rbActiveThreeAbilityAssess'", RadioButton.class);
    target.tvActiveThreeAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_activeThree_ability_assess, "field 'tvActiveThreeAbilityAssess'", TextView.class);
    target.rbActiveFourAbilityAssess = Utils.findRequiredViewAsType(source, R.id.rb_activeFour_ability_assess, "field 'rbActiveFourAbilityAssess'", RadioButton.class);
    target.tvActiveFourAbilityAssess = Utils.findRequiredViewAsType(source, R.id.tv_activeFour_ability_assess, "field 'tvActiveFourAbilityAssess'", TextView.class);
    // 37 ids: the toolbar's right button, 18 lin_ ids and the same 18 suffixes as rb_ ids. A click
    // on either the lin_ view or the rb_ view of an option therefore reaches onViewClicked.
    int[] clickIds = {R.id.btn_toolbar_right, R.id.lin_eatOne_ability_assess, R.id.lin_eatTwo_ability_assess, R.id.lin_eatThree_ability_assess, R.id.lin_washOne_ability_assess, R.id.lin_washTwo_ability_assess, R.id.lin_washThree_ability_assess, R.id.lin_washFour_ability_assess, R.id.lin_dressOne_ability_assess, R.id.lin_dressTwo_ability_assess, R.id.lin_dressThree_ability_assess, R.id.lin_toiletOne_ability_assess, R.id.lin_toiletTwo_ability_assess, R.id.lin_toiletThree_ability_assess, R.id.lin_toiletFour_ability_assess, R.id.lin_activeOne_ability_assess, R.id.lin_activeTwo_ability_assess, R.id.lin_activeThree_ability_assess, R.id.lin_activeFour_ability_assess, R.id.rb_eatOne_ability_assess, R.id.rb_eatTwo_ability_assess, R.id.rb_eatThree_ability_assess, R.id.rb_washOne_ability_assess, R.id.rb_washTwo_ability_assess, R.id.rb_washThree_ability_assess, R.id.rb_washFour_ability_assess, R.id.rb_dressOne_ability_assess, R.id.rb_dressTwo_ability_assess, R.id.rb_dressThree_ability_assess, R.id.rb_toiletOne_ability_assess, R.id.rb_toiletTwo_ability_assess, R.id.rb_toiletThree_ability_assess, R.id.rb_toiletFour_ability_assess, R.id.rb_activeOne_ability_assess, R.id.rb_activeTwo_ability_assess, R.id.rb_activeThree_ability_assess, R.id.rb_activeFour_ability_assess};
    // Sized from clickIds, so adding an id to the array is enough for it to be bound here and
    // unbound later.
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // A plain View lookup, since only the listener is needed; a missing id throws with the
      // method name in the message.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // Each iteration creates its own listener. DebouncingOnClickListener ignores a click that
      // arrives before its posted re-enable runs, and its flag is shared by all such listeners, so
      // two near-simultaneous taps on different options yield one call.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Uses the final constructor parameter rather than this.target, so the call still
          // reaches the activity until unbind removes the listener.
          target.onViewClicked(p0);
        }
      });
    }
  }

  /**
   * A subclass that overrides unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be nulled first and the views cleared through the
    // local.
    AblilityAssessActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 39 fields the constructor filled, so the activity holds no view references
    // after unbind.
    target.toolbar = null;
    target.tvMainTitle = null;
    target.btnToolbarRight = null;
    target.rbEatOneAbilityAssess = null;
    target.tvEatOneAbilityAssess = null;
    target.rbEatTwoAbilityAssess = null;
    target.tvEatTwoAbilityAssess = null;
    target.rbEatThreeAbilityAssess = null;
    target.tvEatThreeAbilityAssess = null;
    target.rbWashOneAbilityAssess = null;
    target.tvWashOneAbilityAssess = null;
    target.rbWashTwoAbilityAssess = null;
    target.tvWashTwoAbilityAssess = null;
    target.rbWashThreeAbilityAssess = null;
    target.tvWashThreeAbilityAssess = null;
    target.rbWashFourAbilityAssess = null;
    target.tvWashFourAbilityAssess = null;
    target.rbDressOneAbilityAssess = null;
    target.tvDressOneAbilityAssess = null;
    target.rbDressTwoAbilityAssess = null;
    target.tvDressTwoAbilityAssess = null;
    target.rbDressThreeAbilityAssess = null;
    target.tvDressThreeAbilityAssess = null;
    target.rbToiletOneAbilityAssess = null;
    target.tvToiletOneAbilityAssess = null;
    target.rbToiletTwoAbilityAssess = null;
    target.tvToiletTwoAbilityAssess = null;
    target.rbToiletThreeAbilityAssess = null;
    target.tvToiletThreeAbilityAssess = null;
    target.rbToiletFourAbilityAssess = null;
    target.tvToiletFourAbilityAssess = null;
    target.rbActiveOneAbilityAssess = null;
    target.tvActiveOneAbilityAssess = null;
    target.rbActiveTwoAbilityAssess = null;
    target.tvActiveTwoAbilityAssess = null;
    target.rbActiveThreeAbilityAssess = null;
    target.tvActiveThreeAbilityAssess = null;
    target.rbActiveFourAbilityAssess = null;
    target.tvActiveFourAbilityAssess = null;

    // Walks clickViews in the constructor's order; each removal stops further clicks from reaching
    // onViewClicked.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array releases the views, and together with the null target it leaves this
    // binding unusable.
    clickViews = null;
  }
}
