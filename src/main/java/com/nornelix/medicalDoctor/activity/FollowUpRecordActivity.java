/*
 * Lists the follow-up call records for one elder and lets the user save a suggestion on any
 * record. initView binds the views, reads elderId from the intent and ties pull-to-refresh to
 * loadData. loadData asks for page 1 with a page size of Integer.MAX_VALUE, so all records come
 * back in one reply. The presenter answers in onSuccess, which either refills the list shared with
 * the adapter or shows the empty view. The adapter's save callback sends the typed suggestion and
 * the record id through saveSugg, and onSuggSuccess confirms with a toast.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.CallsRecordRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.CallsControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.SoftHideKeyBoardUtil;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.CallsRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 随访记录
 * </pre>
 */
public class FollowUpRecordActivity extends BaseMvpActivity<CallsControl.Presenter> implements CallsControl.IView {

    @BindView(R.id.tv_main_title) TextView tvMainTitle;
    @BindView(R.id.toolbar) CompatToolbar toolbar;
    @BindView(R.id.srl_calls_record) SwipeRefreshLayout srlCallsRecord;
    @BindView(R.id.rv_calls_record) RecyclerView rvCallsRecord;
    @BindView(R.id.lin_empty_calls_record) LinearLayout linEmptyCallsRecord;

    private CallsRecordRVAdapter adapter;
    /**
     * The adapter holds this same list object. onSuccess clears and refills it in place, so
     * reassigning the field would cut the adapter off from later data.
     */
    private List<CallsRecord.ListDataBean> dataList = new ArrayList<>();
    private String elderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_up_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);
        tvMainTitle.setText("随访记录");
        initToolbar(toolbar);
        // Null when the intent lacks the extra; loadData still sends it.
        elderId = getIntent().getStringExtra("elderId");
        adapter = new CallsRecordRVAdapter(this,dataList);
        rvCallsRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCallsRecord.setAdapter(adapter);
        srlCallsRecord.setColorSchemeResources(R.color.color_7CABF6);
        srlCallsRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the whole list, since loadData always asks for page 1 with an
                // unbounded size.
                loadData();
            }
        });

        adapter.setOnItemSaveClick(new CallsRecordRVAdapter.MyOnItemSaveClickListener() {
            @Override
            public void onItemSaveClick(View view,int position,String sugg) {
                // position indexes dataList, which matches the adapter's rows because the adapter
                // was built on this same list. A record whose id T2Utils.isEmpty rejects gets a
                // toast, and no request is sent.
                if (T2Utils.isEmpty(dataList.get(position).getVCallRecordId())){
                    UsefulToast.showToast(FollowUpRecordActivity.this, "随访记录id为空");
                }else {
                    presennter.saveSugg(Preferences.getUserid(), Preferences.getToken(), sugg, dataList.get(position).getVCallRecordId());
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // Page 1 with size Integer.MAX_VALUE fetches every record at once; there is no load-more
        // on this screen.
        presennter.getCallsRecord(Preferences.getUserid(), Preferences.getToken(), elderId,1,Integer.MAX_VALUE);
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new CallsControl.Presenter(proxy.proxy(CallsControl.IView.class));
    }

    /************************************************* View *************************************************/
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(ResponseException e) {
        // Only the spinner stops; the rows already shown and the empty-view state stay as they
        // were.
        srlCallsRecord.setRefreshing(false);
    }

    @Override
    public void onSuccess(CallsRecord data) {
        hintKbTwo();
        srlCallsRecord.setRefreshing(false);
        // A null reply, a null list and an empty list all show the empty view and hide the list.
        // In these cases dataList is not cleared, so the adapter keeps its old rows, only hidden.
        if (data == null) {
            linEmptyCallsRecord.setVisibility(View.VISIBLE);
            rvCallsRecord.setVisibility(View.GONE);
        } else {
            // This local shadows the field; this.dataList below is the list the adapter shares.
            List<CallsRecord.ListDataBean> dataList = data.getListData();
            if (dataList == null) {
                linEmptyCallsRecord.setVisibility(View.VISIBLE);
                rvCallsRecord.setVisibility(View.GONE);
            } else if (dataList.size() <= 0) {
                linEmptyCallsRecord.setVisibility(View.VISIBLE);
                rvCallsRecord.setVisibility(View.GONE);
            } else {
                rvCallsRecord.setVisibility(View.VISIBLE);
                linEmptyCallsRecord.setVisibility(View.GONE);
                this.dataList.clear();
                this.dataList.addAll(dataList);
                // Redraws every row, since the whole list content was replaced.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuggSuccess(BaseResponse data) {
        // Only a toast; the list is not reloaded here.
        UsefulToast.showToast(this,"保存成功");
    }
}
