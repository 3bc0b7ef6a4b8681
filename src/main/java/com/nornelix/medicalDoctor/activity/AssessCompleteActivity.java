/*
 * Shows one completed capacity assessment: reads the assessment id from the launching intent, asks
 * the presenter for that record using the stored user id and token, and renders the result.
 * initView binds the views, sets up the ring progress bar and wires pull-to-refresh to loadData.
 * The presenter is built around a proxy of this activity's IView, so results come back through
 * onSuccess or onError, and both stop the refresh spinner. onSuccess fills in the header, maps the
 * total score to a dependency label and a ring colour, and marks the chosen option in each of five
 * item groups by matching that item's score.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AssessCompleteControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.GlideCircleTransform;
import com.nornelix.medicalDoctor.tools.RoundProgressBar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.AssessComplete;

/**
 * 能力评估详情页面
 */
public class AssessCompleteActivity extends BaseMvpActivity<AssessCompleteControl.Presenter> implements AssessCompleteControl.IView {

    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.iv_personIcon_assess_complete)
    ImageView ivPersonIconAssessComplete;
    @BindView(R.id.tv_name_assess_complete)
    TextView tvNameAssessComplete;
    @BindView(R.id.tv_time_assess_complete)
    TextView tvTimeAssessComplete;
    @BindView(R.id.pb_assess_complete)
    RoundProgressBar pbAssessComplete;
    @BindView(R.id.tv_score_assess_complete)
    TextView tvScoreAssessComplete;
    @BindView(R.id.tv_dependLevel_assess_complete)
    TextView tvDependLevelAssessComplete;
    @BindView(R.id.tv_eatOne_assess_complete)
    TextView tvEatOneAssessComplete;
    @BindView(R.id.tv_eatTwo_assess_complete)
    TextView tvEatTwoAssessComplete;
    @BindView(R.id.tv_eatThree_assess_complete)
    TextView tvEatThreeAssessComplete;
    @BindView(R.id.tv_washOne_assess_complete)
    TextView tvWashOneAssessComplete;
    @BindView(R.id.tv_washTwo_assess_complete)
    TextView tvWashTwoAssessComplete;
    @BindView(R.id.tv_washThree_assess_complete)
    TextView tvWashThreeAssessComplete;
    @BindView(R.id.tv_washFour_assess_complete)
    TextView tvWashFourAssessComplete;
    @BindView(R.id.tv_dressOne_assess_complete)
    TextView tvDressOneAssessComplete;
    @BindView(R.id.tv_dressTwo_assess_complete)
    TextView tvDressTwoAssessComplete;
    @BindView(R.id.tv_dressThree_assess_complete)
    TextView tvDressThreeAssessComplete;
    @BindView(R.id.tv_toiletOne_assess_complete)
    TextView tvToiletOneAssessComplete;
    @BindView(R.id.tv_toiletTwo_assess_complete)
    TextView tvToiletTwoAssessComplete;
    @BindView(R.id.tv_toiletThree_assess_complete)
    TextView tvToiletThreeAssessComplete;
    @BindView(R.id.tv_toiletFour_assess_complete)
    TextView tvToiletFourAssessComplete;
    @BindView(R.id.tv_activeOne_assess_complete)
    TextView tvActiveOneAssessComplete;
    @BindView(R.id.tv_activeTwo_assess_complete)
    TextView tvActiveTwoAssessComplete;
    @BindView(R.id.tv_activeThree_assess_complete)
    TextView tvActiveThreeAssessComplete;
    @BindView(R.id.tv_activeFour_assess_complete)
    TextView tvActiveFourAssessComplete;
    @BindView(R.id.rb_eatOne_assess_complete)
    RadioButton rbEatOneAssessComplete;
    @BindView(R.id.rb_eatTwo_assess_complete)
    RadioButton rbEatTwoAssessComplete;
    @BindView(R.id.rb_eatThree_assess_complete)
    RadioButton rbEatThreeAssessComplete;
    @BindView(R.id.rb_washOne_assess_complete)
    RadioButton rbWashOneAssessComplete;
    @BindView(R.id.rb_washTwo_assess_complete)
    RadioButton rbWashTwoAssessComplete;
    @BindView(R.id.rb_washThree_assess_complete)
    RadioButton rbWashThreeAssessComplete;
    @BindView(R.id.rb_washFour_assess_complete)
    RadioButton rbWashFourAssessComplete;
    @BindView(R.id.rb_dressOne_assess_complete)
    RadioButton rbDressOneAssessComplete;
    @BindView(R.id.rb_dressTwo_assess_complete)
    RadioButton rbDressTwoAssessComplete;
    @BindView(R.id.rb_dressThree_assess_complete)
    RadioButton rbDressThreeAssessComplete;
    @BindView(R.id.rb_toiletOne_assess_complete)
    RadioButton rbToiletOneAssessComplete;
    @BindView(R.id.rb_toiletTwo_assess_complete)
    RadioButton rbToiletTwoAssessComplete;
    @BindView(R.id.rb_toiletThree_assess_complete)
    RadioButton rbToiletThreeAssessComplete;
    @BindView(R.id.rb_toiletFour_assess_complete)
    RadioButton rbToiletFourAssessComplete;
    @BindView(R.id.rb_activeOne_assess_complete)
    RadioButton rbActiveOneAssessComplete;
    @BindView(R.id.rb_activeTwo_assess_complete)
    RadioButton rbActiveTwoAssessComplete;
    @BindView(R.id.rb_activeThree_assess_complete)
    RadioButton rbActiveThreeAssessComplete;
    @BindView(R.id.rb_activeFour_assess_complete)
    RadioButton rbActiveFourAssessComplete;
    @BindView(R.id.srl_assess_complete)
    SwipeRefreshLayout srlAssessComplete;

    /**
     * Set once in initView from the intent extra "capacityAssessId". loadData and the refresh
     * listener both show a toast and send no request while it is null or empty.
     */
    private String capacityAssessId;
    /**
     * The body is empty, so any message passed here is not shown.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assess_complete;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any @BindView field is used; until then every bound view field below is
        // null.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("能力评估");
        // Null when the extra is absent; loadData checks for this instead of initView.
        capacityAssessId = getIntent().getStringExtra("capacityAssessId");

        // This is the starting ring colour. onSuccess sets the progress colour again from the
        // score, using either this same colour or a second one.
        pbAssessComplete.setCircleColor(getResources().getColor(R.color.white_30));
        pbAssessComplete.setCircleProgressColor(getResources().getColor(R.color.color_547AF1));
        // 37 equals the sum of the largest score each switch in onSuccess accepts: eating 5 +
        // washDress 7 + dress 5 + toilet 10 + activity 10. A top result therefore fills the ring
        // exactly.
        pbAssessComplete.setMax(37);
        pbAssessComplete.setringWidth(15.0F);
        //下拉刷新
        srlAssessComplete.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This is the same guard as in loadData, repeated so a swipe with no id stops here
                // with its own toast.
                if (T2Utils.isEmpty(capacityAssessId)) {
                    UsefulToast.showToast(AssessCompleteActivity.this, "elderId为空");
                    return;
                }
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // This guard runs before any network call, so an activity opened without the extra only
        // shows a toast.
        if (T2Utils.isEmpty(capacityAssessId)) {
            UsefulToast.showToast(this, "capacityAssessId为空");
            return;
        }
        // The reply is delivered asynchronously to onSuccess or onError through the IView proxy,
        // not returned here.
        presennter.getAssessCompleteData(Preferences.getUserid(),Preferences.getToken(), capacityAssessId);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter receives a proxy of IView built from this activity's view proxy rather
        // than the activity itself. The cast to P is unchecked and relies on the caller expecting
        // this presenter type.
        return (P) new AssessCompleteControl.Presenter(viewProxy.<AssessCompleteControl.IView>proxy(AssessCompleteControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    //设置数据显示的方法
    @Override
    public void onSuccess(AssessComplete assessComplete) {
        // The spinner is stopped before the null check, so an empty response still ends a
        // pull-to-refresh.
        srlAssessComplete.setRefreshing(false);
        if (assessComplete==null){
            return;
        }

        // The avatar is loaded with a circular transform into the header image.
        Glide.with(this)
                .load(assessComplete.getImage())
                .apply(new RequestOptions().transform(new GlideCircleTransform(this)))
                .into(ivPersonIconAssessComplete);
        tvNameAssessComplete.setText(assessComplete.getName());
        tvTimeAssessComplete.setText(assessComplete.getCreateTimestamp());
        // The score is shown with a "分" suffix; for example, a total of 12 displays as "12分".
        tvScoreAssessComplete.setText(assessComplete.getTotalData() + "分");
        int totalData = assessComplete.getTotalData();
        pbAssessComplete.setProgress(totalData);
        // The bands are checked in order: 0–3, 4–8, 8–18, then 19 and above. A total of 8 matches
        // the second branch first and gets "轻度依赖". A negative total matches no branch and leaves
        // the label as it was.
        if (0 <= totalData&&totalData<=3) {
            tvDependLevelAssessComplete.setText("可自理");
        } else if (4<=totalData&&totalData<=8) {
            tvDependLevelAssessComplete.setText("轻度依赖");
        } else if (8<=totalData&&totalData<=18) {
            tvDependLevelAssessComplete.setText("中度依赖");
        } else if (19<=totalData) {
            tvDependLevelAssessComplete.setText("不能自理");
        }
        // The threshold of 19 lines up with the last band, so only "不能自理" results draw the ring in
        // the second colour.
        if (totalData < 19) {
            pbAssessComplete.setCircleProgressColor(getResources().getColor(R.color.color_547AF1));
        } else {
            pbAssessComplete.setCircleProgressColor(getResources().getColor(R.color.color_F15495));
        }
        // Each switch matches the item score exactly against the option values. A score not listed
        // selects nothing in that group. Options are marked through the View selected state on
        // both the button and its label, not through RadioButton checking, and this code never
        // clears a previous selection.
        switch (assessComplete.getEating()) {
            case 0:
                rbEatOneAssessComplete.setSelected(true);
                tvEatOneAssessComplete.setSelected(true);
                break;
            case 3:
                rbEatTwoAssessComplete.setSelected(true);
                tvEatTwoAssessComplete.setSelected(true);
                break;
            case 5:
                rbEatThreeAssessComplete.setSelected(true);
                tvEatThreeAssessComplete.setSelected(true);
                break;
        }
        // Wash/dress has four options scored 0, 1, 3 and 7; its top value, 7, counts toward the
        // ring maximum.
        switch (assessComplete.getWashDress()) {
            case 0:
                rbWashOneAssessComplete.setSelected(true);
                tvWashOneAssessComplete.setSelected(true);
                break;
            case 1:
                rbWashTwoAssessComplete.setSelected(true);
                tvWashTwoAssessComplete.setSelected(true);
                break;
            case 3:
                rbWashThreeAssessComplete.setSelected(true);
                tvWashThreeAssessComplete.setSelected(true);
                break;
            case 7:
                rbWashFourAssessComplete.setSelected(true);
                tvWashFourAssessComplete.setSelected(true);
                break;
        }
        // Dress uses the same 0, 3, 5 scale as eating, each with three options.
        switch (assessComplete.getDress()) {
            case 0:
                rbDressOneAssessComplete.setSelected(true);
                tvDressOneAssessComplete.setSelected(true);
                break;
            case 3:
                rbDressTwoAssessComplete.setSelected(true);
                tvDressTwoAssessComplete.setSelected(true);
                break;
            case 5:
                rbDressThreeAssessComplete.setSelected(true);
                tvDressThreeAssessComplete.setSelected(true);
                break;
        }
        // Toilet and activity share a four-option scale of 0, 1, 5 and 10.
        switch (assessComplete.getToilet()) {
            case 0:
                rbToiletOneAssessComplete.setSelected(true);
                tvToiletOneAssessComplete.setSelected(true);
                break;
            case 1:
                rbToiletTwoAssessComplete.setSelected(true);
                tvToiletTwoAssessComplete.setSelected(true);
                break;
            case 5:
                rbToiletThreeAssessComplete.setSelected(true);
                tvToiletThreeAssessComplete.setSelected(true);
                break;
            case 10:
                rbToiletFourAssessComplete.setSelected(true);
                tvToiletFourAssessComplete.setSelected(true);
                break;
        }
        switch (assessComplete.getActivity()) {
            case 0:
                rbActiveOneAssessComplete.setSelected(true);
                tvActiveOneAssessComplete.setSelected(true);
                break;
            case 1:
                rbActiveTwoAssessComplete.setSelected(true);
                tvActiveTwoAssessComplete.setSelected(true);
                break;
            case 5:
                rbActiveThreeAssessComplete.setSelected(true);
                tvActiveThreeAssessComplete.setSelected(true);
                break;
            case 10:
                rbActiveFourAssessComplete.setSelected(true);
                tvActiveFourAssessComplete.setSelected(true);
                break;
        }
    }

    @Override
    public void onError(ResponseException error) {
        // On failure only the spinner is stopped. Nothing is shown to the user, and views filled
        // by an earlier success keep their values.
        srlAssessComplete.setRefreshing(false);
    }
}
