/*
 * Shows one resident's medication records a page at a time. initView wires the add button,
 * load-more and pull-to-refresh. loadData asks the presenter for page mNextRequestPage of
 * PAGE_SIZE rows, and the reply comes back through onSuccess or onError. mNextRequestPage is the
 * state they share: load-more raises it before the request, reload sets it back to 1, and
 * onSuccess reads it to decide between replacing and appending rows.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.UseDrugRecordLoadMoreRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.UseDrugRecordControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.UseDrugRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药记录: the medication records of the resident given by the "elderId" extra, paged, with
 * pull-to-refresh. 添加 opens AddUseDrugRecordActivity; when it returns RESULT_OK the list reloads.
 */
public class UseDrugRecordActivity extends BaseMvpActivity<UseDrugRecordControl.Presenter> implements UseDrugRecordControl.IView {

    /**
     * Request code of the add screen, checked again in onActivityResult.
     */
    private static final int REQUEST_ADD_DRUG_RECORD = 1;
    /**
     * Rows asked for per page; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerView rvUseDrugRecord;
    private LinearLayout linEmptyUseDrugRecord;
    private SwipeRefreshLayout srlUseDrugRecord;
    private UseDrugRecordLoadMoreRVAdapter loadMoreAdapter;
    private String elderId;
    /**
     * Page of the request in flight; 1 replaces the rows, a later page appends them.
     */
    private int mNextRequestPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_drug_record;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new UseDrugRecordControl.Presenter(proxy.proxy(UseDrugRecordControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CompatToolbar toolbar = findViewById(R.id.toolbar);
        TextView tvMainTitle = findViewById(R.id.tv_main_title);
        Button btnToolbarRight = findViewById(R.id.btn_toolbar_right);
        rvUseDrugRecord = findViewById(R.id.rv_use_drug_record);
        linEmptyUseDrugRecord = findViewById(R.id.lin_empty_use_drug_record);
        srlUseDrugRecord = findViewById(R.id.srl_use_drug_record);
        initToolbar(toolbar);
        tvMainTitle.setText("用药记录");
        // May be null when the extra is missing; loadData checks it before sending any request.
        elderId = getIntent().getStringExtra("elderId");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("添加");
        btnToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UseDrugRecordActivity.this, AddUseDrugRecordActivity.class);
                intent.putExtra("elderId", elderId);
                startActivityForResult(intent, REQUEST_ADD_DRUG_RECORD);
            }
        });

        rvUseDrugRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadMoreAdapter = new UseDrugRecordLoadMoreRVAdapter(new ArrayList<UseDrugRecord.ListDataBean>());
        rvUseDrugRecord.setAdapter(loadMoreAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so onSuccess sees a page above 1 and
                // appends.
                mNextRequestPage++;
                loadData();
            }
        }, rvUseDrugRecord);
        srlUseDrugRecord.setColorSchemeResources(R.color.color_7CABF6);
        srlUseDrugRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    @Override
    protected void loadData() {
        // With no elder id no request is sent, so the refresh spinner is stopped here or it would
        // keep turning.
        if (T2Utils.isEmpty(elderId)) {
            srlUseDrugRecord.setRefreshing(false);
            UsefulToast.showToast(this, "elderId为空");
            return;
        }
        // The reply arrives in onSuccess or onError, which both rely on mNextRequestPage still
        // holding this page.
        presennter.getUseDrugRecord(Preferences.getUserid(), Preferences.getToken(), elderId, mNextRequestPage, PAGE_SIZE);
    }

    private void reload() {
        mNextRequestPage = 1;
        // No page-2 request may race the page-1 reload; onSuccess turns load-more back on.
        loadMoreAdapter.setEnableLoadMore(false);
        loadData();
    }

    @Override
    public void onSuccess(UseDrugRecord drug) {
        srlUseDrugRecord.setRefreshing(false);
        // A null reply or null list counts as an empty page; on page 1 it clears the list and
        // shows the empty view.
        List<UseDrugRecord.ListDataBean> rows = drug == null || drug.getListData() == null
                ? new ArrayList<UseDrugRecord.ListDataBean>() : drug.getListData();
        if (mNextRequestPage == 1) {
            loadMoreAdapter.setNewData(rows);
        } else {
            loadMoreAdapter.addData(rows);
        }
        // The empty view follows the adapter's whole data, not just this page, so an empty later
        // page keeps the rows shown.
        boolean empty = loadMoreAdapter.getData().isEmpty();
        linEmptyUseDrugRecord.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvUseDrugRecord.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Turns load-more back on after reload switched it off.
        loadMoreAdapter.setEnableLoadMore(true);
        // Page 1 with 4 rows calls loadMoreEnd(true), which hides the end footer; page 3 with 4
        // rows calls loadMoreEnd(false), which shows it; a full page of 10 calls loadMoreComplete,
        // so the next scroll to the bottom asks for another page.
        if (rows.size() < PAGE_SIZE) {
            loadMoreAdapter.loadMoreEnd(mNextRequestPage == 1);
        } else {
            loadMoreAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(ResponseException e) {
        srlUseDrugRecord.setRefreshing(false);
        // The failed page is asked for again on the next load-more.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        // Clears the loading state so that reaching the bottom can start load-more again.
        loadMoreAdapter.loadMoreComplete();
        UsefulToast.showToast(this, e.getMessage());
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen reloads; a cancelled add leaves the list as
        // it is.
        if (requestCode == REQUEST_ADD_DRUG_RECORD && resultCode == RESULT_OK) {
            reload();
        }
    }
}
