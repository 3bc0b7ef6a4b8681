/*
 * Lists doctors from SelectDoctorControl, filtered by the trimmed search text, and returns the
 * picked doctor to the caller. loadData is the one place the request is sent: it runs on swipe
 * refresh, on the keyboard search action, and whenever the search box becomes empty, each time
 * sending the current text with the stored user id and token. onSuccess copies a non-empty list
 * into dataList, the list the adapter was built on, and notifies the adapter. Tapping an item puts
 * the chosen doctor under the "doctorBean" extra, sets RESULT_OK and finishes.
 */
package com.nornelix.medicalDoctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.SignDoctorHeaderRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.SelectDoctorControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.ConsultationDoctorList;

import java.util.ArrayList;
import java.util.List;

/**
 * 会诊 -- 选择医生
 */
public class SelectDoctorActivity extends BaseMvpActivity<SelectDoctorControl.Presenter> implements SelectDoctorControl.IView {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.et_search_sign_oldman)
    EditText etSearchSignOldman;

    @BindView(R.id.rv_sign_oldman)
    RecyclerView rvSignOldman;
    @BindView(R.id.srl_sign_oldman)
    SwipeRefreshLayout srlSignOldman;
    @BindView(R.id.iv_delete_sign_oldman)
    ImageView ivDeleteSignOldman;
    @BindView(R.id.lin_empty_sign_oldman)
    LinearLayout linEmptySignOldman;

    /**
     * Built on dataList and never replaced, so onSuccess must update dataList in place for the
     * adapter to see new rows.
     */
    private SignDoctorHeaderRVAdapter headerRVAdapter;

    private List<ConsultationDoctorList.ListDataBean> dataList = new ArrayList<>();

    private int ADD_OLD_MAN_REQUEST = 18;
    private int MEDICAL_RECORD_REQUEST = 22;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_olaman;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("选择医生");
        headerRVAdapter = new SignDoctorHeaderRVAdapter(this, dataList);
        rvSignOldman.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSignOldman.setAdapter(headerRVAdapter);
        etSearchSignOldman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, by typing or by the clear icon, reloads the unfiltered list,
                // because loadData then sends an empty search term.
                if ("".equals(s.toString())) {
                    ivDeleteSignOldman.setVisibility(View.GONE);
                    loadData();
                } else {
                    ivDeleteSignOldman.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        headerRVAdapter.setOnItemSelect(new SignDoctorHeaderRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View view, ConsultationDoctorList.ListDataBean.UserListBean doctorBean, int position) {
                Intent intent = new Intent();
                // Only the doctor entry is returned, not its group or its position.
                intent.putExtra("doctorBean", doctorBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        srlSignOldman.setColorSchemeResources(R.color.color_7CABF6);
        srlSignOldman.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh repeats the request with whatever text is in the box; the
                // spinner stops in onSuccess or onError.
                loadData();
            }
        });
        etSearchSignOldman.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank input is not rejected here; it simply requests the full list. The action
                // is not consumed, since false is returned.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                }
                return false;
            }
        });

    }

    @Override
    protected void loadData() {
        // The search term is trimmed, so a box holding only spaces sends the same query as an
        // empty one.
        presennter.getConsultationDoctor(Preferences.getUserid(), Preferences.getToken(), etSearchSignOldman.getText().toString().trim());

    }

    @NonNull
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(@NonNull AbstractViewProxy viewProxy) {
        // The presenter gets the IView-typed proxy; the unchecked cast assumes P is
        // SelectDoctorControl.Presenter.
        return (P) new SelectDoctorControl.Presenter(viewProxy.proxy(SelectDoctorControl.IView.class));
    }

    @NonNull
    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }


    @Override
    public void showMessage(String msg) {

    }

    @OnClick(R.id.iv_delete_sign_oldman)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_sign_oldman:
                etSearchSignOldman.setText("");
                break;
        }
    }

    @Override
    public void onSuccess(ConsultationDoctorList data) {
        // The spinner is stopped first so that every early return below still ends the refresh.
        srlSignOldman.setRefreshing(false);
        // A null result or a null list leaves the screen as it was.
        if (data == null) return;
        List<ConsultationDoctorList.ListDataBean> list = data.getListData();
        if (list == null) {
            return;
        }
        // An empty list swaps the list for the empty layout; dataList and the adapter are not
        // changed in that branch.
        if (list.size() <= 0) {
            linEmptySignOldman.setVisibility(View.VISIBLE);
            rvSignOldman.setVisibility(View.GONE);
        } else {
            rvSignOldman.setVisibility(View.VISIBLE);
            linEmptySignOldman.setVisibility(View.GONE);
            // Clearing and then adding keeps the adapter's list object, and notifyDataSetChanged
            // redraws all rows. For example, 5 old rows followed by 3 new ones leave exactly 3.
            dataList.clear();
            dataList.addAll(list);
            headerRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ResponseException e) {
        // Errors only stop the refresh spinner; the current list and its visibility stay as they
        // were.
        srlSignOldman.setRefreshing(false);
    }
}
