/*
 * Shows one member's case records as a paged list with pull-to-refresh, and opens the detail
 * screen for a tapped record. initView binds the views, reads memberId from the intent, and
 * installs the refresh, item-click and load-more listeners. loadData, refresh and load-more all
 * call the presenter's getElectroCase with the shared page counter cp. The presenter answers
 * through onSuccess or onError. Both read cp to decide whether to replace, append or end the list,
 * and whether to step cp back.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.ElectronicCaseControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.ElecttonicCasemodel;

import java.util.ArrayList;
import java.util.List;

public class ElectronicCaseActivity extends BaseMvpActivity<ElectronicCaseControl.Presenter> implements ElectronicCaseControl.IView {

    @BindView(R.id.rv_hospital_list)
    RecyclerView recyclerView;
    @BindView(R.id.srl_hospital_list)
    SwipeRefreshLayout swipeRefreshLayout;
   @BindView(R.id.tv_main_title)
   TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    /**
     * Created in initView over listDataBeans; onSuccess feeds it either whole pages through
     * setNewData or extra pages through addData.
     */
    private ElectroAdapter electroAdapter;
    private String memberId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void loadData() {
        // Sends the current cp, which is 1 on a fresh screen, with the memberId that initView read
        // from the intent.
        presennter.getElectroCase(app.getUserid(),app.getToken(),memberId,cp);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter receives a proxy of the IView interface rather than the activity itself;
        // the unchecked cast assumes the caller's P is ElectronicCaseControl.Presenter.
        return (P) new ElectronicCaseControl.Presenter(proxy.proxy(ElectronicCaseControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    private ArrayList<ElecttonicCasemodel.ListDataBean> listDataBeans = new ArrayList<>();
    /**
     * Page number sent with every request. Refresh sets it to 1, load-more adds 1, and a failed
     * load-more subtracts 1, so it always names the last page asked for.
     */
    public int cp = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvMainTitle.setText("电子病例");
        initToolbar(toolbar);
        recyclerView.setLayoutManager(new LinearLayoutManager(ElectronicCaseActivity.this, LinearLayoutManager.VERTICAL, false));
        electroAdapter = new ElectroAdapter(R.layout.item_interview_record, listDataBeans);
        recyclerView.setAdapter(electroAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess treat the reply as a full replacement rather than
                // an appended page.
                cp = 1;
                presennter.getElectroCase(app.getUserid(),app.getToken(),memberId,cp);
            }
        });
        // Read after the refresh listener is installed; that is fine because the listener only
        // reads memberId when it fires.
        memberId = getIntent().getStringExtra("memberId");
        electroAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ElectronicCaseActivity.this,ElectronicDetailActivity.class);
                // position indexes the adapter's current data. The id goes under the key
                // "interrogationId", which ElectronicDetailActivity reads in its initView.
                intent.putExtra("interrogationId",electroAdapter.getData().get(position).getInterrogationId());
                startActivity(intent);
            }
        });
        electroAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("load","加载");
                // cp goes up before the request is answered; onError steps it back if the
                // load-more fails.
                cp = cp + 1;
                presennter.getElectroCase(app.getUserid(),app.getToken(),memberId,cp);
            }
        },recyclerView);


    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(ResponseException e) {
        // The spinner is stopped for every failure, whatever the page.
        swipeRefreshLayout.setRefreshing(false);
        // Only load-more failures roll back. For example, if page 3 fails, cp returns to 2, so the
        // next load-more asks for page 3 again. A failed first load or refresh leaves cp at 1 and
        // the list as it was.
        if (cp > 1) {
            cp = cp - 1;
            electroAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(ElecttonicCasemodel casemodel) {
        swipeRefreshLayout.setRefreshing(false);
        // Clears the load-more footer's loading state before the branch below, which may end
        // load-more instead.
        electroAdapter.loadMoreComplete();

        // With cp == 1 the whole list is replaced, whether by a refresh or the first load; any
        // other non-empty page is added to the end, and an empty one ends load-more.
        if (cp == 1) {
            electroAdapter.setNewData(casemodel.getListData());
        }else if (casemodel.getListData() == null || casemodel.getListData().isEmpty()) {
            electroAdapter.loadMoreEnd();
        }else {
            electroAdapter.addData(casemodel.getListData());
        }
        // Turns load-more off when the rows do not fill the list, so a short first page does not
        // trigger another request.
        electroAdapter.disableLoadMoreIfNotFullPage(recyclerView);
    }
    /**
     * Inner (non-static) class so that convert can call the activity's getResources.
     */
    public class ElectroAdapter extends BaseQuickAdapter<ElecttonicCasemodel.ListDataBean,BaseViewHolder> {

        public ElectroAdapter(int layoutResId, @Nullable List<ElecttonicCasemodel.ListDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ElecttonicCasemodel.ListDataBean item) {
            TextView textView = helper.getView(R.id.order_detail);
            TextView textView1 = helper.getView(R.id.record_id);
            TextView textView2 = helper.getView(R.id.title2);
            // Every row gets the same fixed status label, colour and background, whatever the item
            // holds; record_id and title2 are forced visible.
            textView.setText("已开方");
            textView.setTextColor(Color.parseColor("#4586FC"));
            textView.setBackground(getResources().getDrawable(R.drawable.bg_order_detail));
            textView1.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            // Name, gender and age are joined with single spaces; string concatenation turns a
            // null field into the text "null".
            helper.setText(R.id.name_sex_age, item.getMemberName()+" "+item.getMemberGender()+" "+item.getMemberAge());
            helper.setText(R.id.record_content, item.getIllnessDesc());
            textView1.setText(item.getPrescriptionNumber());
            helper.setText(R.id.record_time, item.getInterrogation_time());
        }
    }
}
