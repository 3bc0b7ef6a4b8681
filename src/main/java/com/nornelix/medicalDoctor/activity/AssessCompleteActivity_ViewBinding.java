/*
 * Copies the views of the assessment-complete screen into fields of an AssessCompleteActivity and
 * later clears them, implementing ButterKnife's Unbinder contract. A constructor looks up 45 views
 * by resource id. Each lookup goes through Utils.findRequiredViewAsType, which throws an exception
 * naming the field when a view is absent or of the wrong class, so a layout mismatch fails at bind
 * time rather than as a later null. The target reference held between binding and unbinding is the
 * shared state: unbind uses it to null the same 45 fields once, and a second unbind call throws.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.RoundProgressBar;

/**
 * 评估完成Activity的View绑定类
 */
public class AssessCompleteActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields this binding fills. It is non-null from construction until unbind,
     * where it is set to null and then marks that the bindings were already cleared.
     */
    private AssessCompleteActivity target;

    /**
     * Binds against the whole window. The decor view is the root of the activity's view hierarchy,
     * so every id in its content layout can be found beneath it. The content view must already be
     * set, or the lookups below find nothing and throw.
     */
    @UiThread
    public AssessCompleteActivity_ViewBinding(AssessCompleteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so every lookup searches beneath source rather than the
     * activity itself.
     */
    @UiThread
    public AssessCompleteActivity_ViewBinding(AssessCompleteActivity target, View source) {
        // Stored before any lookup so that unbind can reach the target later. If a lookup throws,
        // the constructor aborts and no binding object exists to unbind.
        this.target = target;
        // The quoted string only names the field in the exception raised when R.id.tv_main_title
        // is missing or is not a TextView. It has no effect on a successful lookup.
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
        target.ivPersonIconAssessComplete = Utils.findRequiredViewAsType(source, R.id.iv_personIcon_assess_complete, "field 'ivPersonIconAssessComplete'", ImageView.class);
        target.tvNameAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_name_assess_complete, "field 'tvNameAssessComplete'", TextView.class);
        target.tvTimeAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_time_assess_complete, "field 'tvTimeAssessComplete'", TextView.class);
        // The progress bar and the score and dependency-level texts are only handed to the
        // activity here. This binding sets no values on them.
        target.pbAssessComplete = Utils.findRequiredViewAsType(source, R.id.pb_assess_complete, "field 'pbAssessComplete'", RoundProgressBar.class);
        target.tvScoreAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_score_assess_complete, "field 'tvScoreAssessComplete'", TextView.class);
        target.tvDependLevelAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_dependLevel_assess_complete, "field 'tvDependLevelAssessComplete'", TextView.class);
        target.srlAssessComplete = Utils.findRequiredViewAsType(source, R.id.srl_assess_complete, "field 'srlAssessComplete'", SwipeRefreshLayout.class);
        // From here the fields come in pairs: a RadioButton followed by the TextView with the
        // matching id stem. Eating has three options, washing four, dressing three, toilet four
        // and activity four, for 18 pairs in all.
        target.rbEatOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_eatOne_assess_complete, "field 'rbEatOneAssessComplete'", RadioButton.class);
        target.tvEatOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_eatOne_assess_complete, "field 'tvEatOneAssessComplete'", TextView.class);
        target.rbEatTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_eatTwo_assess_complete, "field 'rbEatTwoAssessComplete'", RadioButton.class);
        target.tvEatTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_eatTwo_assess_complete, "field 'tvEatTwoAssessComplete'", TextView.class);
        target.rbEatThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_eatThree_assess_complete, "field 'rbEatThreeAssessComplete'", RadioButton.class);
        target.tvEatThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_eatThree_assess_complete, "field 'tvEatThreeAssessComplete'", TextView.class);
        target.rbWashOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_washOne_assess_complete, "field 'rbWashOneAssessComplete'", RadioButton.class);
        target.tvWashOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_washOne_assess_complete, "field 'tvWashOneAssessComplete'", TextView.class);
        target.rbWashTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_washTwo_assess_complete, "field 'rbWashTwoAssessComplete'", RadioButton.class);
        target.tvWashTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_washTwo_assess_complete, "field 'tvWashTwoAssessComplete'", TextView.class);
        target.rbWashThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_washThree_assess_complete, "field 'rbWashThreeAssessComplete'", RadioButton.class);
        target.tvWashThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_washThree_assess_complete, "field 'tvWashThreeAssessComplete'", TextView.class);
        target.rbDressOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_dressOne_assess_complete, "field 'rbDressOneAssessComplete'", RadioButton.class);
        target.tvDressOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_dressOne_assess_complete, "field 'tvDressOneAssessComplete'", TextView.class);
        target.rbDressTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_dressTwo_assess_complete, "field 'rbDressTwoAssessComplete'", RadioButton.class);
        target.tvDressTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_dressTwo_assess_complete, "field 'tvDressTwoAssessComplete'", TextView.class);
        target.rbDressThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_dressThree_assess_complete, "field 'rbDressThreeAssessComplete'", RadioButton.class);
        target.tvDressThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_dressThree_assess_complete, "field 'tvDressThreeAssessComplete'", TextView.class);
        target.rbToiletOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_toiletOne_assess_complete, "field 'rbToiletOneAssessComplete'", RadioButton.class);
        target.tvToiletOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_toiletOne_assess_complete, "field 'tvToiletOneAssessComplete'", TextView.class);
        target.rbToiletTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_toiletTwo_assess_complete, "field 'rbToiletTwoAssessComplete'", RadioButton.class);
        target.tvToiletTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_toiletTwo_assess_complete, "field 'tvToiletTwoAssessComplete'", TextView.class);
        target.rbToiletThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_toiletThree_assess_complete, "field 'rbToiletThreeAssessComplete'", RadioButton.class);
        target.tvToiletThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_toiletThree_assess_complete, "field 'tvToiletThreeAssessComplete'", TextView.class);
        target.rbToiletFourAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_toiletFour_assess_complete, "field 'rbToiletFourAssessComplete'", RadioButton.class);
        target.tvToiletFourAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_toiletFour_assess_complete, "field 'tvToiletFourAssessComplete'", TextView.class);
        target.rbActiveOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_activeOne_assess_complete, "field 'rbActiveOneAssessComplete'", RadioButton.class);
        target.tvActiveOneAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_activeOne_assess_complete, "field 'tvActiveOneAssessComplete'", TextView.class);
        target.rbActiveTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_activeTwo_assess_complete, "field 'rbActiveTwoAssessComplete'", RadioButton.class);
        target.tvActiveTwoAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_activeTwo_assess_complete, "field 'tvActiveTwoAssessComplete'", TextView.class);
        target.rbActiveThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_activeThree_assess_complete, "field 'rbActiveThreeAssessComplete'", RadioButton.class);
        target.tvActiveThreeAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_activeThree_assess_complete, "field 'tvActiveThreeAssessComplete'", TextView.class);
        target.rbActiveFourAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_activeFour_assess_complete, "field 'rbActiveFourAssessComplete'", RadioButton.class);
        target.tvActiveFourAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_activeFour_assess_complete, "field 'tvActiveFourAssessComplete'", TextView.class);
        // The fourth washing pair is looked up last rather than next to the other washing pairs.
        // The order does not matter because each lookup is independent, and unbind mirrors the
        // same order.
        target.rbWashFourAssessComplete = Utils.findRequiredViewAsType(source, R.id.rb_washFour_assess_complete, "field 'rbWashFourAssessComplete'", RadioButton.class);
        target.tvWashFourAssessComplete = Utils.findRequiredViewAsType(source, R.id.tv_washFour_assess_complete, "field 'tvWashFourAssessComplete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the nulling below still has
        // the activity to work on.
        AssessCompleteActivity target = this.target;
        // A second unbind is an error, not a no-op: after the first call the field is null and
        // this throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so from here on the binding counts as released and any
        // later call fails at the check above.
        this.target = null;

        // Each of the 45 fields assigned in the constructor is set to null, in the same order. A
        // field added to the constructor needs a matching line here, or the activity keeps that
        // view after unbinding.
        target.tvMainTitle = null;
        target.toolbar = null;
        target.ivPersonIconAssessComplete = null;
        target.tvNameAssessComplete = null;
        target.tvTimeAssessComplete = null;
        target.pbAssessComplete = null;
        target.tvScoreAssessComplete = null;
        target.tvDependLevelAssessComplete = null;
        target.srlAssessComplete = null;
        target.rbEatOneAssessComplete = null;
        target.tvEatOneAssessComplete = null;
        target.rbEatTwoAssessComplete = null;
        target.tvEatTwoAssessComplete = null;
        target.rbEatThreeAssessComplete = null;
        target.tvEatThreeAssessComplete = null;
        target.rbWashOneAssessComplete = null;
        target.tvWashOneAssessComplete = null;
        target.rbWashTwoAssessComplete = null;
        target.tvWashTwoAssessComplete = null;
        target.rbWashThreeAssessComplete = null;
        target.tvWashThreeAssessComplete = null;
        target.rbDressOneAssessComplete = null;
        target.tvDressOneAssessComplete = null;
        target.rbDressTwoAssessComplete = null;
        target.tvDressTwoAssessComplete = null;
        target.rbDressThreeAssessComplete = null;
        target.tvDressThreeAssessComplete = null;
        target.rbToiletOneAssessComplete = null;
        target.tvToiletOneAssessComplete = null;
        target.rbToiletTwoAssessComplete = null;
        target.tvToiletTwoAssessComplete = null;
        target.rbToiletThreeAssessComplete = null;
        target.tvToiletThreeAssessComplete = null;
        target.rbToiletFourAssessComplete = null;
        target.tvToiletFourAssessComplete = null;
        target.rbActiveOneAssessComplete = null;
        target.tvActiveOneAssessComplete = null;
        target.rbActiveTwoAssessComplete = null;
        target.tvActiveTwoAssessComplete = null;
        target.rbActiveThreeAssessComplete = null;
        target.tvActiveThreeAssessComplete = null;
        target.rbActiveFourAssessComplete = null;
        target.tvActiveFourAssessComplete = null;
        // Last pair, the fourth washing option, matching its late position in the constructor.
        target.rbWashFourAssessComplete = null;
        target.tvWashFourAssessComplete = null;
    }
}
