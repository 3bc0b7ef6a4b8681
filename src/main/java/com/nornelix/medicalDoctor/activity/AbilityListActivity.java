/*
 * Shows one elder's ability assessments: a header with photo, name, a score ring and a dependency
 * label, and below it a paged list of earlier assessments. initView wires swipe-to-refresh and
 * load-more to loadData, which asks the presenter for page mNextRequestPage of PAGE_SIZE rows.
 * Results come back through onSuccess or onError, which settle the adapter's load-more state.
 * mNextRequestPage is shared state: a refresh or a finished assessment resets it to 1, load-more
 * raises it, and a failed load-more lowers it again. Tapping a row opens that assessment, and the
 * bottom button starts a new one.
 */
package com.nornelix.medicalDoctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.AbilityListLoadMoreRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AbilityListControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.RoundProgressBar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.AbilityList;

import java.util.ArrayList;
import java.util.List;

/* 能力评估*/
public class AbilityListActivity extends BaseMvpActivity<AbilityListControl.Presenter> implements AbilityListControl.IView{
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.rv_ability_list)
    RecyclerView rvAbilityList;
    @BindView(R.id.lin_empty_ability_list)
    LinearLayout linEmptyAbilityList;
    @BindView(R.id.srl_ability_list)
    SwipeRefreshLayout srlAbilityList;
    @BindView(R.id.iv_personIcon_ability_list)
    ImageView ivPersonIconAbilityList;
    @BindView(R.id.tv_oldmanName_ability_list)
    TextView tvOldmanNameAbilityList;
    @BindView(R.id.pb_ability_list)
    RoundProgressBar pbAbilityList;
    @BindView(R.id.tv_score_ability_list)
    TextView tvScoreAbilityList;
    @BindView(R.id.tv_dependLevel_ability_list)
    TextView tvDependLevelAbilityList;
    @BindView(R.id.tv_click_next_assess_ability_list)
    TextView tvClickNextAssessAbilityList;
    /**
     * Read from the "elderId" intent extra; every request and the new-assessment screen need it.
     */
    private String elderId;
    /**
     * Starting list handed to the adapter; later pages are swapped in or appended through the
     * adapter itself.
     */
    private List<AbilityList.DataListMapBean> dataList = new ArrayList<>();
    private AbilityListLoadMoreRVAdapter loadMoreAdapter;
    /**
     * One-based number of the page being requested or last received.
     */
    private int mNextRequestPage = 1;
    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Set to the current instance in initView.
     */
    public static AbilityListActivity abilityListActivity;
    /**
     * Request code matched in onActivityResult to recognise the return from a new assessment.
     */
    private int REQUEST_ASSESSS_ABILITY = 0X0000a6;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Placed before binding and before any view use, so the static reference exists as soon as
        // setup starts.
        abilityListActivity = this;
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("能力评估");
        elderId = getIntent().getStringExtra("elderId");
        // Only accounts flagged as full doctor get the button that starts a new assessment.
        if (Preferences.getIsFullDoctor()){
            tvClickNextAssessAbilityList.setVisibility(View.VISIBLE);
        }else {
            tvClickNextAssessAbilityList.setVisibility(View.GONE);
        }
        pbAbilityList.setCircleColor(getResources().getColor(R.color.white_30));
        pbAbilityList.setCircleProgressColor(getResources().getColor(R.color.color_547AF1));
        // The score is drawn against a ring maximum of 37, so a score of 12 fills about a third of
        // the ring.
        pbAbilityList.setMax(37);
        pbAbilityList.setringWidth(15f);
        rvAbilityList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        loadMoreAdapter = new AbilityListLoadMoreRVAdapter(dataList);
        loadMoreAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        rvAbilityList.setAdapter(loadMoreAdapter);
        srlAbilityList.setColorSchemeResources(R.color.color_7CABF6);
        srlAbilityList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without an elder id no request can be made, so the spinner is stopped here.
                if (T2Utils.isEmpty(elderId)) {
                    srlAbilityList.setRefreshing(false);
                    UsefulToast.showToast(AbilityListActivity.this,"elderId为空");
                    return;
                }
                mNextRequestPage = 1;
                loadData();
                // Load-more is disabled while page 1 reloads so the two requests cannot overlap;
                // onSuccess turns it back on.
                loadMoreAdapter.setEnableLoadMore(false);
            }
        });
        loadMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; onError lowers it again if the request
                // fails.
                mNextRequestPage++;
                loadData();
            }
        }, rvAbilityList);
        loadMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AbilityListActivity.this,AssessCompleteActivity.class);
                // Reads the adapter's current list, which setNewData replaces on each first-page
                // load, so the position matches what is shown.
                intent.putExtra("capacityAssessId",loadMoreAdapter.getData().get(position).getCapacityAssessId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        if (T2Utils.isEmpty(elderId)) {
            UsefulToast.showToast(AbilityListActivity.this,"elderId为空");
            return;
        }
        // The page number and page size are sent as decimal strings, for example "2" and "10".
        presennter.getAbilityList(Preferences.getUserid(),Preferences.getToken(),elderId,""+mNextRequestPage,""+PAGE_SIZE);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter gets a proxy of the IView interface rather than the activity itself.
        return (P) new AbilityListControl.Presenter(proxy.proxy(AbilityListControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void onSuccess(AbilityList responese) {
        // The spinner is stopped before the null check, so a null reply still ends the refresh
        // animation.
        srlAbilityList.setRefreshing(false);
        if (responese == null){
            return;
        }
        Glide.with(this).load(responese.getImage()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.sign_person_icon)).into(ivPersonIconAbilityList);
        tvOldmanNameAbilityList.setText(responese.getName());
        // The same score drives the number, the ring fill and the label; for example, 5 shows
        // "轻度依赖" with a blue ring.
        int score = responese.getScore();
        tvScoreAbilityList.setText(""+score);
        pbAbilityList.setProgress(score);
        if ( score >= 0 && score <= 3){//能力评估得分表总分0-3可自理，4-8轻度依赖，9-18是中度依赖，19以上是不能自理
            tvDependLevelAbilityList.setText("可自理");
        }else if ( 4 <= score && score <= 8){
            tvDependLevelAbilityList.setText("轻度依赖");
        }else if (8 <= score && score <= 18){
            tvDependLevelAbilityList.setText("中度依赖");
        }else if(19 <= score){
            tvDependLevelAbilityList.setText("不能自理");
        }
        // Scores of 19 and above turn the ring from color_547AF1 to color_F15495, matching the
        // "不能自理" label.
        if (score < 19) {
            pbAbilityList.setCircleProgressColor(getResources().getColor(R.color.color_547AF1));
        }else {
            pbAbilityList.setCircleProgressColor(getResources().getColor(R.color.color_F15495));
        }

        List<AbilityList.DataListMapBean> abilityDataList = responese.getDataListMap();
        if (abilityDataList == null) {
            return;
        }
        // An empty first page hides the list, while an empty later page keeps the rows already
        // shown.
        if (abilityDataList.size() <= 0){
            if (mNextRequestPage == 1){
                rvAbilityList.setVisibility(View.GONE);
            }
        }else {
            rvAbilityList.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows, for a refresh or a return from an assessment; later pages
            // are appended.
            if (mNextRequestPage == 1){
                loadMoreAdapter.setNewData(abilityDataList);
            }else {
                loadMoreAdapter.addData(abilityDataList);
            }
        }

        // With PAGE_SIZE 10, a full page of 10 keeps load-more armed, and a page 2 with 4 rows
        // ends it.
        if (abilityDataList.size() < PAGE_SIZE) {
            if (mNextRequestPage == 1){
                // loadMoreEnd(true) hides the end footer, so a single short first page shows no
                // "no more" row; later pages pass false and show it.
                loadMoreAdapter.loadMoreEnd(true);
            }else {
                loadMoreAdapter.loadMoreEnd(false);
            }
        } else {
            loadMoreAdapter.loadMoreComplete();
        }

        // Re-enables load-more, which the refresh listener turned off.
        loadMoreAdapter.setEnableLoadMore(true);

    }

    @Override
    public void onError(ResponseException e) {
        srlAbilityList.setRefreshing(false);
        // Only a failed load-more rolls the page back, so the next scroll retries the same page
        // and the adapter shows its retry footer.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
            loadMoreAdapter.loadMoreFail();
        }
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ability_list;
    }

    @OnClick({R.id.tv_click_next_assess_ability_list})
    public void onViewClicked() {
        /* 点击进入下一页，即开始评估*/
        Intent intent = new Intent(this,AblilityAssessActivity.class);
        intent.putExtra("elderId",elderId);
        intent.putExtra("flag","list");
        // The result comes back to onActivityResult under REQUEST_ASSESSS_ABILITY.
        startActivityForResult(intent,REQUEST_ASSESSS_ABILITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed assessment (RESULT_OK) reloads from page 1, so the new entry and score
        // appear.
        if (requestCode == REQUEST_ASSESSS_ABILITY && resultCode == Activity.RESULT_OK){
            mNextRequestPage = 1;
            loadData();
        }
    }
}
