/*
 * Collects one score in each of five ability categories for the elder named by the launching
 * intent, then submits them through the presenter. Each option is a row, a radio button and a
 * label. A tap on either the row or the button runs the same switch case, which stores a fixed
 * score in that category's field and checks only the chosen option. The toolbar button checks that
 * every category and the elderId are set, blocks repeats with hasSaved, and calls abilityAssess.
 * The presenter answers through onAssessSuccess, which leaves the screen by a route picked by
 * flag, or through onError, which lets the user save again.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AbilityAssessControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;

/**
 * Acts as the view side of AbilityAssessControl. The presenter built in onCreatePresenter reaches
 * this activity only through a proxy of IView, and calls back onAssessSuccess, onError or
 * showMessage.
 */
public class AblilityAssessActivity extends BaseMvpActivity<AbilityAssessControl.Presenter> implements AbilityAssessControl.IView {
    /**
     * Read from the intent in initView and null if the extra is absent. The save check rejects
     * null or empty through T2Utils.isEmpty, and on success the value is passed on to
     * AbilityListActivity.
     */
    private String elderId;
    /**
     * Routing switch for leaving the screen: only the exact value "medical" sends success on to
     * AbilityListActivity, while any other value or null returns RESULT_OK to the caller.
     */
    private String flag;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    /**
     * Shown and relabelled in initView; its click is the save action in onViewClicked.
     */
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;

    /**
     * Each option is a RadioButton and TextView pair. onViewClicked sets checked and selected on
     * the chosen pair and clears them on its siblings, so the label's selected state always
     * follows its button.
     */
    @BindView(R.id.rb_eatOne_ability_assess)
    RadioButton rbEatOneAbilityAssess;
    @BindView(R.id.tv_eatOne_ability_assess)
    TextView tvEatOneAbilityAssess;
    @BindView(R.id.rb_eatTwo_ability_assess)
    RadioButton rbEatTwoAbilityAssess;
    @BindView(R.id.tv_eatTwo_ability_assess)
    TextView tvEatTwoAbilityAssess;
    @BindView(R.id.rb_eatThree_ability_assess)
    RadioButton rbEatThreeAbilityAssess;
    @BindView(R.id.tv_eatThree_ability_assess)
    TextView tvEatThreeAbilityAssess;
    /**
     * Wash, toilet and active each have four option pairs, while eat and dress each have three.
     */
    @BindView(R.id.rb_washOne_ability_assess)
    RadioButton rbWashOneAbilityAssess;
    @BindView(R.id.tv_washOne_ability_assess)
    TextView tvWashOneAbilityAssess;
    @BindView(R.id.rb_washTwo_ability_assess)
    RadioButton rbWashTwoAbilityAssess;
    @BindView(R.id.tv_washTwo_ability_assess)
    TextView tvWashTwoAbilityAssess;
    @BindView(R.id.rb_washThree_ability_assess)
    RadioButton rbWashThreeAbilityAssess;
    @BindView(R.id.tv_washThree_ability_assess)
    TextView tvWashThreeAbilityAssess;
    @BindView(R.id.rb_washFour_ability_assess)
    RadioButton rbWashFourAbilityAssess;
    @BindView(R.id.tv_washFour_ability_assess)
    TextView tvWashFourAbilityAssess;
    @BindView(R.id.rb_dressOne_ability_assess)
    RadioButton rbDressOneAbilityAssess;
    @BindView(R.id.tv_dressOne_ability_assess)
    TextView tvDressOneAbilityAssess;
    @BindView(R.id.rb_dressTwo_ability_assess)
    RadioButton rbDressTwoAbilityAssess;
    @BindView(R.id.tv_dressTwo_ability_assess)
    TextView tvDressTwoAbilityAssess;
    @BindView(R.id.rb_dressThree_ability_assess)
    RadioButton rbDressThreeAbilityAssess;
    @BindView(R.id.tv_dressThree_ability_assess)
    TextView tvDressThreeAbilityAssess;
    @BindView(R.id.rb_toiletOne_ability_assess)
    RadioButton rbToiletOneAbilityAssess;
    @BindView(R.id.tv_toiletOne_ability_assess)
    TextView tvToiletOneAbilityAssess;
    @BindView(R.id.rb_toiletTwo_ability_assess)
    RadioButton rbToiletTwoAbilityAssess;
    @BindView(R.id.tv_toiletTwo_ability_assess)
    TextView tvToiletTwoAbilityAssess;
    @BindView(R.id.rb_toiletThree_ability_assess)
    RadioButton rbToiletThreeAbilityAssess;
    @BindView(R.id.tv_toiletThree_ability_assess)
    TextView tvToiletThreeAbilityAssess;
    @BindView(R.id.rb_toiletFour_ability_assess)
    RadioButton rbToiletFourAbilityAssess;
    @BindView(R.id.tv_toiletFour_ability_assess)
    TextView tvToiletFourAbilityAssess;
    @BindView(R.id.rb_activeOne_ability_assess)
    RadioButton rbActiveOneAbilityAssess;
    @BindView(R.id.tv_activeOne_ability_assess)
    TextView tvActiveOneAbilityAssess;
    @BindView(R.id.rb_activeTwo_ability_assess)
    RadioButton rbActiveTwoAbilityAssess;
    @BindView(R.id.tv_activeTwo_ability_assess)
    TextView tvActiveTwoAbilityAssess;
    @BindView(R.id.rb_activeThree_ability_assess)
    RadioButton rbActiveThreeAbilityAssess;
    @BindView(R.id.tv_activeThree_ability_assess)
    TextView tvActiveThreeAbilityAssess;
    @BindView(R.id.rb_activeFour_ability_assess)
    RadioButton rbActiveFourAbilityAssess;
    @BindView(R.id.tv_activeFour_ability_assess)
    TextView tvActiveFourAbilityAssess;
    /**
     * Raised just before the request so that another tap on save while it is in flight returns
     * early. onError lowers it to allow a retry, and success finishes the activity instead.
     */
    private boolean hasSaved = false;
    /**
     * Seeded from the intent extra (false when absent) and set true in onAssessSuccess. Each of
     * the five score fields below starts at -1, meaning no option picked, and only the option
     * cases in onViewClicked overwrite them.
     */
    private boolean isAssessComplete = false;
    //吃饭能力
    private int eatType = -1;
    //梳洗能力
    private int washType = -1;
    //穿衣能力
    private int dressType = -1;
    //如厕能力
    private int toiletType = -1;
    //行动能力
    private int activtType = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ability_assess;
    }

    /**
     * Presenter messages are dropped here; user feedback comes only from the toasts in the click,
     * success and error handlers.
     */
    @Override
    public void showMessage(String message) {
    }

    /**
     * Runs before any click can arrive, so elderId and flag are in place by the time save is
     * pressed.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to come first, because the @BindView fields stay null until ButterKnife.bind
        // runs and the next lines use toolbar, tvMainTitle and btnToolbarRight.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("能力评估");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("保存");
        // Extras are read once here, and nothing later reads the intent again.
        elderId = getIntent().getStringExtra("elderId");
        isAssessComplete = getIntent().getBooleanExtra("isAssessComplete", false);
        flag = getIntent().getStringExtra("flag");
    }

    /**
     * Hands the presenter a proxy of IView built from this activity rather than the activity
     * itself.
     */
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The cast to P is unchecked, so the type the caller expects must be
        // AbilityAssessControl.Presenter or a supertype of it.
        return (P) new AbilityAssessControl.Presenter(proxy.proxy(AbilityAssessControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        // The proxy wraps this activity, and onCreatePresenter then asks it for an IView
        // implementation.
        return new AbstractViewProxy(this);
    }

    /**
     * Left empty, so no earlier assessment is fetched. Every category starts at -1 and the user
     * must pick all five again, even when isAssessComplete came in true.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Called by the presenter after abilityAssess succeeds, and the response is not read. Both
     * branches finish this screen, so hasSaved never needs lowering here.
     */
    @Override
    public void onAssessSuccess(BaseResponse r) {
        isAssessComplete = true;
        UsefulToast.showToast(this, "评估完成");

        // Calling equals on the literal lets a null flag fall to the else branch. With "medical",
        // the list screen opens for the same elderId and this one closes; otherwise the caller
        // receives RESULT_OK.
        if ("medical".equals(flag)) {
            Intent intent = new Intent(this, AbilityListActivity.class);
            intent.putExtra("elderId", elderId);
            startActivity(intent);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Only the guard is reset; the chosen scores and checked buttons stay as they were, so a retry
     * sends the same five values.
     */
    @Override
    public void onError(ResponseException e) {
        // Lowering the flag is what lets save work again. Without it, one failed request would
        // block saving for the rest of this screen's life.
        hasSaved = false;
        UsefulToast.showToast(this, "保存失败，请重试");
    }

    /**
     * One handler serves the save button and every option. Each option is listed twice, as its row
     * and as its radio button, and both ids share a case, so a tap on either gives the same
     * result.
     */
    @OnClick({R.id.btn_toolbar_right, R.id.lin_eatOne_ability_assess, R.id.lin_eatTwo_ability_assess,
            R.id.lin_eatThree_ability_assess, R.id.lin_washOne_ability_assess, R.id.lin_washTwo_ability_assess,
            R.id.lin_washThree_ability_assess, R.id.lin_washFour_ability_assess, R.id.lin_dressOne_ability_assess,
            R.id.lin_dressTwo_ability_assess, R.id.lin_dressThree_ability_assess, R.id.lin_toiletOne_ability_assess,
            R.id.lin_toiletTwo_ability_assess, R.id.lin_toiletThree_ability_assess, R.id.lin_toiletFour_ability_assess,
            R.id.lin_activeOne_ability_assess, R.id.lin_activeTwo_ability_assess, R.id.lin_activeThree_ability_assess,
            R.id.lin_activeFour_ability_assess,
            R.id.rb_eatOne_ability_assess, R.id.rb_eatTwo_ability_assess,
            R.id.rb_eatThree_ability_assess, R.id.rb_washOne_ability_assess,
            R.id.rb_washTwo_ability_assess, R.id.rb_washThree_ability_assess,
            R.id.rb_washFour_ability_assess, R.id.rb_dressOne_ability_assess,
            R.id.rb_dressTwo_ability_assess, R.id.rb_dressThree_ability_assess,
            R.id.rb_toiletOne_ability_assess, R.id.rb_toiletTwo_ability_assess,
            R.id.rb_toiletThree_ability_assess, R.id.rb_toiletFour_ability_assess,
            R.id.rb_activeOne_ability_assess, R.id.rb_activeTwo_ability_assess,
            R.id.rb_activeThree_ability_assess, R.id.rb_activeFour_ability_assess})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order and stop at the first gap, so with eat and dress both
            // unset only the eat toast appears. The elderId check and the hasSaved guard come
            // after the score checks.
            case R.id.btn_toolbar_right:
                if (eatType == -1) {
                    UsefulToast.showToast(this, "您还没有评估进餐分值");
                    return;
                }
                if (washType == -1) {
                    UsefulToast.showToast(this, "您还没有评估梳洗分值");
                    return;
                }
                if (dressType == -1) {
                    UsefulToast.showToast(this, "您还没有评估穿衣分值");
                    return;
                }
                if (toiletType == -1) {
                    UsefulToast.showToast(this, "您还没有评估入厕分值");
                    return;
                }
                if (activtType == -1) {
                    UsefulToast.showToast(this, "您还没有评估活动分值");
                    return;
                }
                // Reached only once all five scores are set; a null or empty elderId from the
                // intent stops here with a toast.
                if (T2Utils.isEmpty(elderId)) {
                    UsefulToast.showToast(this, "elderId为空");
                    return;
                }
                if (hasSaved) return;
                // The flag is raised before the call rather than in a callback, so even a fast
                // double tap sends only one request.
                hasSaved = true;
                // Each category goes as its own int argument, after the stored user id and token,
                // and nothing is totalled here. Example: picking eat three, wash four, dress one,
                // toilet two and active four sends 5, 7, 0, 1, 10.
                presennter.abilityAssess(Preferences.getUserid(), Preferences.getToken(), elderId, eatType, washType, dressType, toiletType, activtType);
                break;
            // Option cases share one pattern. Store the score, set checked and selected on the
            // chosen pair, then clear both on every sibling in the category. A pick never touches
            // another category, and a later tap in the same category just overwrites the score.
            case R.id.lin_eatOne_ability_assess:
            case R.id.rb_eatOne_ability_assess:
                // Eat scores are 0, 3 and 5 for options one to three. A tap on the option already
                // chosen stores the same value again and leaves it checked.
                eatType = 0;
                rbEatOneAbilityAssess.setChecked(true);
                // setChecked drives the radio mark, and setSelected marks the button and its label
                // for any selected-state styling. Both must be set and cleared together or the
                // label and button would disagree.
                rbEatOneAbilityAssess.setSelected(true);
                tvEatOneAbilityAssess.setSelected(true);
                rbEatTwoAbilityAssess.setChecked(false);
                rbEatTwoAbilityAssess.setSelected(false);
                tvEatTwoAbilityAssess.setSelected(false);
                rbEatThreeAbilityAssess.setChecked(false);
                rbEatThreeAbilityAssess.setSelected(false);
                tvEatThreeAbilityAssess.setSelected(false);
                break;
            // Eat option two scores 3, not 1, so a score cannot be worked out from an option's
            // position.
            case R.id.lin_eatTwo_ability_assess:
            case R.id.rb_eatTwo_ability_assess:
                eatType = 3;
                rbEatOneAbilityAssess.setChecked(false);
                rbEatOneAbilityAssess.setSelected(false);
                tvEatOneAbilityAssess.setSelected(false);
                rbEatTwoAbilityAssess.setChecked(true);
                rbEatTwoAbilityAssess.setSelected(true);
                tvEatTwoAbilityAssess.setSelected(true);
                rbEatThreeAbilityAssess.setChecked(false);
                rbEatThreeAbilityAssess.setSelected(false);
                tvEatThreeAbilityAssess.setSelected(false);
                break;
            case R.id.lin_eatThree_ability_assess:
            case R.id.rb_eatThree_ability_assess:
                eatType = 5;
                rbEatOneAbilityAssess.setChecked(false);
                rbEatOneAbilityAssess.setSelected(false);
                tvEatOneAbilityAssess.setSelected(false);
                rbEatTwoAbilityAssess.setChecked(false);
                rbEatTwoAbilityAssess.setSelected(false);
                tvEatTwoAbilityAssess.setSelected(false);
                rbEatThreeAbilityAssess.setChecked(true);
                rbEatThreeAbilityAssess.setSelected(true);
                tvEatThreeAbilityAssess.setSelected(true);
                break;
            case R.id.lin_washOne_ability_assess:
            case R.id.rb_washOne_ability_assess:
                // Wash has four options scored 0, 1, 3 and 7, so the steps between options are
                // uneven.
                washType = 0;
                rbWashOneAbilityAssess.setChecked(true);
                rbWashOneAbilityAssess.setSelected(true);
                tvWashOneAbilityAssess.setSelected(true);
                rbWashTwoAbilityAssess.setChecked(false);
                rbWashTwoAbilityAssess.setSelected(false);
                tvWashTwoAbilityAssess.setSelected(false);
                rbWashThreeAbilityAssess.setChecked(false);
                rbWashThreeAbilityAssess.setSelected(false);
                tvWashThreeAbilityAssess.setSelected(false);
                rbWashFourAbilityAssess.setChecked(false);
                rbWashFourAbilityAssess.setSelected(false);
                tvWashFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_washTwo_ability_assess:
            case R.id.rb_washTwo_ability_assess:
                washType = 1;
                rbWashOneAbilityAssess.setChecked(false);
                rbWashOneAbilityAssess.setSelected(false);
                tvWashOneAbilityAssess.setSelected(false);
                rbWashTwoAbilityAssess.setChecked(true);
                rbWashTwoAbilityAssess.setSelected(true);
                tvWashTwoAbilityAssess.setSelected(true);
                rbWashThreeAbilityAssess.setChecked(false);
                rbWashThreeAbilityAssess.setSelected(false);
                tvWashThreeAbilityAssess.setSelected(false);
                rbWashFourAbilityAssess.setChecked(false);
                rbWashFourAbilityAssess.setSelected(false);
                tvWashFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_washThree_ability_assess:
            case R.id.rb_washThree_ability_assess:
                washType = 3;
                rbWashOneAbilityAssess.setChecked(false);
                rbWashOneAbilityAssess.setSelected(false);
                tvWashOneAbilityAssess.setSelected(false);
                rbWashTwoAbilityAssess.setChecked(false);
                rbWashTwoAbilityAssess.setSelected(false);
                tvWashTwoAbilityAssess.setSelected(false);
                rbWashThreeAbilityAssess.setChecked(true);
                rbWashThreeAbilityAssess.setSelected(true);
                tvWashThreeAbilityAssess.setSelected(true);
                rbWashFourAbilityAssess.setChecked(false);
                rbWashFourAbilityAssess.setSelected(false);
                tvWashFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_washFour_ability_assess:
            case R.id.rb_washFour_ability_assess:
                // Wash option four scores 7, the top of its scale.
                washType = 7;
                rbWashOneAbilityAssess.setChecked(false);
                rbWashOneAbilityAssess.setSelected(false);
                tvWashOneAbilityAssess.setSelected(false);
                rbWashTwoAbilityAssess.setChecked(false);
                rbWashTwoAbilityAssess.setSelected(false);
                tvWashTwoAbilityAssess.setSelected(false);
                rbWashThreeAbilityAssess.setChecked(false);
                rbWashThreeAbilityAssess.setSelected(false);
                tvWashThreeAbilityAssess.setSelected(false);
                rbWashFourAbilityAssess.setChecked(true);
                rbWashFourAbilityAssess.setSelected(true);
                tvWashFourAbilityAssess.setSelected(true);
                break;
            case R.id.lin_dressOne_ability_assess:
            case R.id.rb_dressOne_ability_assess:
                // Dress uses the same 0, 3, 5 scale as eat across its three options.
                dressType = 0;
                rbDressOneAbilityAssess.setChecked(true);
                rbDressOneAbilityAssess.setSelected(true);
                tvDressOneAbilityAssess.setSelected(true);
                rbDressTwoAbilityAssess.setChecked(false);
                rbDressTwoAbilityAssess.setSelected(false);
                tvDressTwoAbilityAssess.setSelected(false);
                rbDressThreeAbilityAssess.setChecked(false);
                rbDressThreeAbilityAssess.setSelected(false);
                tvDressThreeAbilityAssess.setSelected(false);
                break;
            case R.id.lin_dressTwo_ability_assess:
            case R.id.rb_dressTwo_ability_assess:
                dressType = 3;
                rbDressOneAbilityAssess.setChecked(false);
                rbDressOneAbilityAssess.setSelected(false);
                tvDressOneAbilityAssess.setSelected(false);
                rbDressTwoAbilityAssess.setChecked(true);
                rbDressTwoAbilityAssess.setSelected(true);
                tvDressTwoAbilityAssess.setSelected(true);
                rbDressThreeAbilityAssess.setChecked(false);
                rbDressThreeAbilityAssess.setSelected(false);
                tvDressThreeAbilityAssess.setSelected(false);
                break;
            case R.id.lin_dressThree_ability_assess:
            case R.id.rb_dressThree_ability_assess:
                dressType = 5;
                rbDressOneAbilityAssess.setChecked(false);
                rbDressOneAbilityAssess.setSelected(false);
                tvDressOneAbilityAssess.setSelected(false);
                rbDressTwoAbilityAssess.setChecked(false);
                rbDressTwoAbilityAssess.setSelected(false);
                tvDressTwoAbilityAssess.setSelected(false);
                rbDressThreeAbilityAssess.setChecked(true);
                rbDressThreeAbilityAssess.setSelected(true);
                tvDressThreeAbilityAssess.setSelected(true);
                break;
            case R.id.lin_toiletOne_ability_assess:
            case R.id.rb_toiletOne_ability_assess:
                // Toilet has four options scored 0, 1, 5 and 10.
                toiletType = 0;
                rbToiletOneAbilityAssess.setChecked(true);
                rbToiletOneAbilityAssess.setSelected(true);
                tvToiletOneAbilityAssess.setSelected(true);
                rbToiletTwoAbilityAssess.setChecked(false);
                rbToiletTwoAbilityAssess.setSelected(false);
                tvToiletTwoAbilityAssess.setSelected(false);
                rbToiletThreeAbilityAssess.setChecked(false);
                rbToiletThreeAbilityAssess.setSelected(false);
                tvToiletThreeAbilityAssess.setSelected(false);
                rbToiletFourAbilityAssess.setChecked(false);
                rbToiletFourAbilityAssess.setSelected(false);
                tvToiletFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_toiletTwo_ability_assess:
            case R.id.rb_toiletTwo_ability_assess:
                toiletType = 1;
                rbToiletOneAbilityAssess.setChecked(false);
                rbToiletOneAbilityAssess.setSelected(false);
                tvToiletOneAbilityAssess.setSelected(false);
                rbToiletTwoAbilityAssess.setChecked(true);
                rbToiletTwoAbilityAssess.setSelected(true);
                tvToiletTwoAbilityAssess.setSelected(true);
                rbToiletThreeAbilityAssess.setChecked(false);
                rbToiletThreeAbilityAssess.setSelected(false);
                tvToiletThreeAbilityAssess.setSelected(false);
                rbToiletFourAbilityAssess.setChecked(false);
                rbToiletFourAbilityAssess.setSelected(false);
                tvToiletFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_toiletThree_ability_assess:
            case R.id.rb_toiletThree_ability_assess:
                toiletType = 5;
                rbToiletOneAbilityAssess.setChecked(false);
                rbToiletOneAbilityAssess.setSelected(false);
                tvToiletOneAbilityAssess.setSelected(false);
                rbToiletTwoAbilityAssess.setChecked(false);
                rbToiletTwoAbilityAssess.setSelected(false);
                tvToiletTwoAbilityAssess.setSelected(false);
                rbToiletThreeAbilityAssess.setChecked(true);
                rbToiletThreeAbilityAssess.setSelected(true);
                tvToiletThreeAbilityAssess.setSelected(true);
                rbToiletFourAbilityAssess.setChecked(false);
                rbToiletFourAbilityAssess.setSelected(false);
                tvToiletFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_toiletFour_ability_assess:
            case R.id.rb_toiletFour_ability_assess:
                // The top toilet option scores 10. Together with eat 5, wash 7, dress 5 and active
                // 10, that gives the largest value the code can send in each category.
                toiletType = 10;
                rbToiletOneAbilityAssess.setChecked(false);
                rbToiletOneAbilityAssess.setSelected(false);
                tvToiletOneAbilityAssess.setSelected(false);
                rbToiletTwoAbilityAssess.setChecked(false);
                rbToiletTwoAbilityAssess.setSelected(false);
                tvToiletTwoAbilityAssess.setSelected(false);
                rbToiletThreeAbilityAssess.setChecked(false);
                rbToiletThreeAbilityAssess.setSelected(false);
                tvToiletThreeAbilityAssess.setSelected(false);
                rbToiletFourAbilityAssess.setChecked(true);
                rbToiletFourAbilityAssess.setSelected(true);
                tvToiletFourAbilityAssess.setSelected(true);
                break;
            case R.id.lin_activeOne_ability_assess:
            case R.id.rb_activeOne_ability_assess:
                // Active uses the same 0, 1, 5, 10 scale as toilet. Its field, spelled activtType,
                // is the last argument to abilityAssess.
                activtType = 0;
                rbActiveOneAbilityAssess.setChecked(true);
                rbActiveOneAbilityAssess.setSelected(true);
                tvActiveOneAbilityAssess.setSelected(true);
                rbActiveTwoAbilityAssess.setChecked(false);
                rbActiveTwoAbilityAssess.setSelected(false);
                tvActiveTwoAbilityAssess.setSelected(false);
                rbActiveThreeAbilityAssess.setChecked(false);
                rbActiveThreeAbilityAssess.setSelected(false);
                tvActiveThreeAbilityAssess.setSelected(false);
                rbActiveFourAbilityAssess.setChecked(false);
                rbActiveFourAbilityAssess.setSelected(false);
                tvActiveFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_activeTwo_ability_assess:
            case R.id.rb_activeTwo_ability_assess:
                activtType = 1;
                rbActiveOneAbilityAssess.setChecked(false);
                rbActiveOneAbilityAssess.setSelected(false);
                tvActiveOneAbilityAssess.setSelected(false);
                rbActiveTwoAbilityAssess.setChecked(true);
                rbActiveTwoAbilityAssess.setSelected(true);
                tvActiveTwoAbilityAssess.setSelected(true);
                rbActiveThreeAbilityAssess.setChecked(false);
                rbActiveThreeAbilityAssess.setSelected(false);
                tvActiveThreeAbilityAssess.setSelected(false);
                rbActiveFourAbilityAssess.setChecked(false);
                rbActiveFourAbilityAssess.setSelected(false);
                tvActiveFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_activeThree_ability_assess:
            case R.id.rb_activeThree_ability_assess:
                activtType = 5;
                rbActiveOneAbilityAssess.setChecked(false);
                rbActiveOneAbilityAssess.setSelected(false);
                tvActiveOneAbilityAssess.setSelected(false);
                rbActiveTwoAbilityAssess.setChecked(false);
                rbActiveTwoAbilityAssess.setSelected(false);
                tvActiveTwoAbilityAssess.setSelected(false);
                rbActiveThreeAbilityAssess.setChecked(true);
                rbActiveThreeAbilityAssess.setSelected(true);
                tvActiveThreeAbilityAssess.setSelected(true);
                rbActiveFourAbilityAssess.setChecked(false);
                rbActiveFourAbilityAssess.setSelected(false);
                tvActiveFourAbilityAssess.setSelected(false);
                break;
            case R.id.lin_activeFour_ability_assess:
            case R.id.rb_activeFour_ability_assess:
                activtType = 10;
                rbActiveOneAbilityAssess.setChecked(false);
                rbActiveOneAbilityAssess.setSelected(false);
                tvActiveOneAbilityAssess.setSelected(false);
                rbActiveTwoAbilityAssess.setChecked(false);
                rbActiveTwoAbilityAssess.setSelected(false);
                tvActiveTwoAbilityAssess.setSelected(false);
                rbActiveThreeAbilityAssess.setChecked(false);
                rbActiveThreeAbilityAssess.setSelected(false);
                tvActiveThreeAbilityAssess.setSelected(false);
                rbActiveFourAbilityAssess.setChecked(true);
                rbActiveFourAbilityAssess.setSelected(true);
                tvActiveFourAbilityAssess.setSelected(true);
                break;
        }
    }

    /**
     * Closes this screen. Under flag "medical" it first finishes the AbilityListActivity instance
     * held in that class's static field, so both screens close together; any other flag, including
     * null, finishes only this activity.
     */
    private void backPreActivity() {
        if ("medical".equals(flag)) {
            // The null check skips the finish call when the static field holds no instance.
            if (AbilityListActivity.abilityListActivity != null) {
                AbilityListActivity.abilityListActivity.finish();
            }
            finish();
        } else {
            finish();
        }
    }
}
