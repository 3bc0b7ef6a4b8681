/*
 * Lists a patient's earlier video inquiries in pages, with refresh and load-more sharing the page
 * counter cp. Load-more raises cp and refresh sets it to 1. loadData sends cp to the presenter,
 * and onSuccess replaces the rows for page 1 and appends them for later pages. showMessage rolls
 * cp back after a failure so the same page is asked for again. Tapping a row opens
 * ElectronicDetailActivity with that inquiry's interrogationId.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.VideoElectronicCaseControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.VideoElectronicCase;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子病例 during a video inquiry: the earlier inquiries of the patient given by the "memberId"
 * extra, ten per page with load-more. A row opens its prescription.
 */
public class VIdeoElectronicCaseActivity extends BaseMvpActivity<VideoElectronicCaseControl.Presenter> implements VideoElectronicCaseControl.IView {

    private RecyclerView rvHospitalList;
    private SwipeRefreshLayout srlHospitalList;
    private CaseAdapter caseAdapter;
    private String memberId;
    /**
     * Page being requested, starting at 1; onSuccess and showMessage both read it.
     */
    private int cp = 1;

    @Override
    protected int getLayoutId() {
        // Reuses the hospital list layout, which is why the view ids are named after hospitals.
        return R.layout.activity_hospital_list;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new VideoElectronicCaseControl.Presenter(proxy.proxy(VideoElectronicCaseControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CompatToolbar toolbar = findViewById(R.id.toolbar);
        TextView tvMainTitle = findViewById(R.id.tv_main_title);
        rvHospitalList = findViewById(R.id.rv_hospital_list);
        srlHospitalList = findViewById(R.id.srl_hospital_list);
        initToolbar(toolbar);
        tvMainTitle.setText("电子病例");
        memberId = getIntent().getStringExtra("memberId");

        caseAdapter = new CaseAdapter(new ArrayList<VideoElectronicCase.ListDataBean>());
        rvHospitalList.setLayoutManager(new LinearLayoutManager(this));
        rvHospitalList.setAdapter(caseAdapter);
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VIdeoElectronicCaseActivity.this, ElectronicDetailActivity.class);
                // No header views are added, so the click position indexes getData() directly.
                intent.putExtra("interrogationId", caseAdapter.getData().get(position).getInterrogationId());
                startActivity(intent);
            }
        });
        caseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that onSuccess appends; showMessage lowers it again
                // on failure.
                cp = cp + 1;
                loadData();
            }
        }, rvHospitalList);
        srlHospitalList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1, and onSuccess then replaces the rows.
                cp = 1;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // A missing memberId is sent as an empty string rather than skipping the request.
        presennter.getVideoElec(Preferences.getUserid(), Preferences.getToken(), memberId == null ? "" : memberId, cp);
    }

    @Override
    public void onSuccess(VideoElectronicCase vec) {
        srlHospitalList.setRefreshing(false);
        // Ends the loading state first; a short page then switches load-more off below.
        caseAdapter.loadMoreComplete();
        // A null reply or null list is handled as zero rows, which also ends load-more.
        List<VideoElectronicCase.ListDataBean> list = vec == null || vec.getListData() == null
                ? new ArrayList<VideoElectronicCase.ListDataBean>() : vec.getListData();
        if (cp == 1) {
            caseAdapter.setNewData(list);
        } else {
            caseAdapter.addData(list);
        }
        // A short page is the last one.
        if (list.size() < 10) {
            // The true argument hides the end footer. A page of 7 rows stops load-more here, while
            // a page of exactly 10 leaves it on; the next request may then return 0 rows and end
            // it.
            caseAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onError(ResponseException e) {
        // Only stops the refresh spinner; paging state is handled in showMessage.
        srlHospitalList.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // The presenter reports failures here rather than through onError.
        srlHospitalList.setRefreshing(false);
        // For example, if page 3 fails, cp goes back to 2 and loadMoreFail shows the retry footer,
        // so the next load-more asks for page 3 again; a failure on page 1 only clears the loading
        // state.
        if (cp > 1) {
            cp = cp - 1;
            caseAdapter.loadMoreFail();
            return;
        }
        caseAdapter.loadMoreComplete();
    }

    /**
     * One inquiry per row: patient, complaint and time, in the inquiry record layout.
     */
    private static class CaseAdapter extends BaseQuickAdapter<VideoElectronicCase.ListDataBean, BaseViewHolder> {

        /**
         * Rows use the inquiry record item layout, filled in by convert.
         */
        CaseAdapter(@Nullable List<VideoElectronicCase.ListDataBean> data) {
            super(R.layout.item_interview_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoElectronicCase.ListDataBean item) {
            helper.setText(R.id.name_sex_age, item.getMemberName());
            helper.setText(R.id.record_content, item.getIllnessDesc());
            helper.setText(R.id.record_time, item.getInterrogation_time());
            // The same label is shown on every row; a tap on the row is handled by the item click
            // listener set in initView.
            helper.setText(R.id.order_detail, "查看处方");
        }
    }
}
