/*
 * Searches drugs and returns the chosen drug's id and name to the caller as the "drugId" and
 * "drugName" extras with RESULT_OK. Each query goes through loadData, which reads the current
 * search text and asks DrugSearchControl.Presenter for one page sized to hold every match. The
 * keyboard search action, pull-to-refresh, clearing the field and an emptied field all re-run that
 * query. onSuccess either refills dataList or switches to the empty view, and selection reads from
 * the same dataList by position.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.nornelix.medicalDoctor.adapter.DrugNameRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.DrugSearchControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.DrugList;

import java.util.ArrayList;
import java.util.List;

public class DrugSearchActivity extends BaseMvpActivity<DrugSearchControl.Presenter> implements DrugSearchControl.IView {


    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.et_search_drug_search)
    EditText etSearchDrugSearch;
    @BindView(R.id.iv_delete_drug_search)
    ImageView ivDeleteDrugSearch;
    @BindView(R.id.rv_drug_search)
    RecyclerView rvDrugSearch;
    @BindView(R.id.lin_empty_drug_search)
    LinearLayout linEmptyDrugSearch;
    @BindView(R.id.srl_drug_search)
    SwipeRefreshLayout srlDrugSearch;
    private DrugNameRVAdapter adapter;
    /**
     * onSuccess refills this list in place and notifies the adapter, and item selection indexes
     * into it, so it must stay in the same order as the rows shown.
     */
    private List<DrugList.ListDataBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("药品搜索");

        adapter = new DrugNameRVAdapter(this, dataList);
        rvDrugSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDrugSearch.setAdapter(adapter);

        etSearchDrugSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Typing non-empty text only shows the delete icon and does not search; a search
                // runs on the keyboard's search action. Emptying the field hides the icon and
                // reloads.
                if ("".equals(charSequence.toString())) {

                    ivDeleteDrugSearch.setVisibility(View.INVISIBLE);
                    //此处需要加载所有数据
                    loadData();
                } else {
                    ivDeleteDrugSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearchDrugSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Returning false lets the default handling of the editor action still run after
                // the search starts.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                }
                return false;
            }
        });
        srlDrugSearch.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        adapter.setOnItemSelect(new DrugNameRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View v, int position) {
                // The position maps straight into dataList, which holds the last non-empty result
                // that was displayed.
                DrugList.ListDataBean listDataBean = dataList.get(position);
                String drugName = listDataBean.getDrugName();
                String drugId = listDataBean.getDrugId();
                Intent data = new Intent();
                data.putExtra("drugId", drugId);
                data.putExtra("drugName", drugName);
                setResult(RESULT_OK, data);
                finish();

            }
        });

    }

    @Override
    protected void loadData() {
        // Page "1" with a size of "2147483647", the largest int value, asks for every match in a
        // single response, so this screen has no paging.
        presennter.getDrugList(Preferences.getUserid(), Preferences.getToken(),
                Preferences.getCommunityId(),
                etSearchDrugSearch.getText().toString().trim(),
                "1", "2147483647");
    }

    @Override
    public void onSuccess(DrugList drugList) {
        srlDrugSearch.setRefreshing(false);
        // A null response or a null list stops the spinner but leaves the current list and view
        // visibility as they were.
        if (drugList == null) {
            return;
        }
        if (drugList.getListData() == null) {
            return;
        }
        // An empty result swaps in the empty view and hides the refresh layout; dataList is not
        // cleared, so the earlier rows stay in the adapter behind it.
        if (drugList.getListData().size() <= 0) {
            linEmptyDrugSearch.setVisibility(View.VISIBLE);
            srlDrugSearch.setVisibility(View.GONE);
        } else {
            srlDrugSearch.setVisibility(View.VISIBLE);
            linEmptyDrugSearch.setVisibility(View.GONE);

            // Clear then addAll replaces the previous results instead of appending them, and the
            // notify call redraws every row.
            dataList.clear();
            dataList.addAll(drugList.getListData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ResponseException re) {
        // On failure only the refresh spinner is stopped; the list and the empty view keep their
        // last state.
        srlDrugSearch.setRefreshing(false);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new DrugSearchControl.Presenter(proxy.proxy(DrugSearchControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String msg) {

    }

    @OnClick(R.id.iv_delete_drug_search)
    public void onViewClicked() {
        // Setting empty text fires onTextChanged, which hides this icon and calls loadData, so
        // clearing also reloads the full list.
        etSearchDrugSearch.setText("");
    }
}
