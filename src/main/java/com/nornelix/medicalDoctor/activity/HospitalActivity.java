/*
 * Lets the doctor pick a hospital from a list fetched by HospitalListControl.Presenter and hands
 * the choice back to the caller through setResult. The activity acts as the view: the presenter
 * reports to onSuccess or onError through the proxied IView, and both callbacks end any
 * pull-to-refresh spinner. dataList is the one list shared by the adapter and the selection
 * listener. It is refilled in place, so the adapter and the listener keep seeing the same
 * instance.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.HospitalListRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.HospitalListControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.HospitalList;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院: lists the hospitals (communities). Tapping one returns its name, address and
 * communityId to the profile screen as "hospital", "hospitalAddress" and "communityId".
 */
public class HospitalActivity extends BaseMvpActivity<HospitalListControl.Presenter> implements HospitalListControl.IView {

    private SwipeRefreshLayout srlHospitalList;
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled, never reassigned.
     */
    private List<HospitalList.ListDataBean> dataList = new ArrayList<>();
    private HospitalListRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new HospitalListControl.Presenter(proxy.proxy(HospitalListControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CompatToolbar toolbar = findViewById(R.id.toolbar);
        TextView tvMainTitle = findViewById(R.id.tv_main_title);
        RecyclerView rvHospitalList = findViewById(R.id.rv_hospital_list);
        srlHospitalList = findViewById(R.id.srl_hospital_list);
        initToolbar(toolbar);
        tvMainTitle.setText("选择医院");

        adapter = new HospitalListRVAdapter(this, dataList);
        rvHospitalList.setLayoutManager(new LinearLayoutManager(this));
        rvHospitalList.setAdapter(adapter);
        adapter.setOnItemSelect(new HospitalListRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View v, int position) {
                HospitalList.ListDataBean bean = dataList.get(position);
                Intent data = new Intent();
                data.putExtra("hospital", bean.getName());
                data.putExtra("hospitalAddress", bean.getAddress());
                data.putExtra("communityId", bean.getCommunityId());
                // RESULT_OK with these extras is the only way this screen returns a choice;
                // backing out leaves the caller with the default cancelled result and no data.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        srlHospitalList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe re-runs the same request as the initial load.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        presennter.getHospitalList();
    }

    @Override
    public void onSuccess(HospitalList mode) {
        // The spinner is stopped first, so it ends whatever the response holds.
        srlHospitalList.setRefreshing(false);
        dataList.clear();
        // A null body or list leaves the screen empty rather than showing the previous rows.
        if (mode != null && mode.getListData() != null) {
            dataList.addAll(mode.getListData());
        }
        // Needed because the list was changed without going through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ResponseException e) {
        srlHospitalList.setRefreshing(false);
        UsefulToast.showToast(this, e.getMessage());
    }

    @Override
    public void showMessage(String message) {

    }
}
