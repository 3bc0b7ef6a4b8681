/*
 * Lets the user pick a drug from a paged, searchable list served by DrugControl.Presenter, and
 * hands the chosen Drug back to the caller as the "drug" extra with RESULT_OK. The page number cp
 * is shared by every request path: typing and pull-to-refresh reset it to 1, and load-more raises
 * it. onSuccess and onError then read cp to decide whether to replace or append the data, or
 * whether to roll the page back. Search text is read from the field on every request, so each page
 * follows the current keyword.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.DrugControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.Drug;
import com.nornelix.model.DrugListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrugActivity extends BaseMvpActivity<DrugControl.Presenter> implements DrugControl.IView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.et_search_drug_search)
    EditText etSearchDrugSearch;
    @BindView(R.id.rv_drug_search)
    RecyclerView rvDrugSearch;
    @BindView(R.id.srl_drug_search)
    SwipeRefreshLayout srlDrugSearch;

    /**
     * Initial backing data for the adapter; later results go through setNewData and addData on the
     * adapter.
     */
    ArrayList<Drug> arrayList = new ArrayList<>();

    DrugAdapter drugAdapter;
    /**
     * 1-based page number of the most recent request; a value of 1 means the result replaces the
     * list, and anything higher appends.
     */
    public int cp = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_search;
    }

    @Override
    protected void loadData() {

        // The first load asks for page 1 with an empty keyword, which leaves cp at its initial 1.
        presennter.getDrugList(app.getUserid(), app.getToken(), "", 1);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter gets an IView proxy built by AbstractViewProxy instead of the activity
        // itself; the unchecked cast relies on the caller expecting DrugControl.Presenter.
        return (P) new DrugControl.Presenter(proxy.proxy(DrugControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("添加药品");
        drugAdapter=new DrugAdapter(R.layout.item_drug_name,arrayList);
        rvDrugSearch.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvDrugSearch.setAdapter(drugAdapter);
        drugAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped item is read from the adapter's current data, so it matches what is
                // shown after appends. The cast means Drug must be Serializable, or a
                // ClassCastException is thrown.
                intent.putExtra("drug",(Serializable) drugAdapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Passing rvDrugSearch lets the adapter fire this listener when that list is scrolled to
        // its end.
        drugAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("load","加载");
                // cp is bumped before the request goes out; onError steps it back if the load-more
                // fails.
                cp++;
                presennter.getDrugList(app.getUserid(), app.getToken(), etSearchDrugSearch.getText().toString().trim(), cp);

            }
        }, rvDrugSearch);
        etSearchDrugSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              // Each text change restarts at page 1, so the next success replaces the list instead
              // of appending to the old keyword's results.
              cp=1;
                presennter.getDrugList(app.getUserid(), app.getToken(), etSearchDrugSearch.getText().toString().trim(), cp);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        srlDrugSearch.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull-to-refresh also goes back to page 1 with the current keyword.
                cp = 1;
                presennter.getDrugList(app.getUserid(), app.getToken(), etSearchDrugSearch.getText().toString().trim(), cp);

            }
        });

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onError(ResponseException e) {
        srlDrugSearch.setRefreshing(false);
        // Only a failed load-more rolls back: if page 3 fails, cp goes back to 2 so the next
        // load-more asks for 3 again, and the adapter shows its load-more failure state. A failed
        // page-1 request just ends the load-more state.
        if (cp > 1) {
            cp--;
            drugAdapter.loadMoreFail();
            return;
        }
        drugAdapter.loadMoreComplete();
    }

    @Override
    public void onSuccess(DrugListModel drugList) {
        srlDrugSearch.setRefreshing(false);
        // Load-more is completed first, so the adapter leaves its loading state before new data
        // arrives.
        drugAdapter.loadMoreComplete();
        // Page 1 replaces everything, and later pages append. For example, after pages 1 and 2
        // succeed, the list holds both pages in order.
        if (cp==1){
            drugAdapter.setNewData(drugList.getListData());

        }else{
            drugAdapter.addData(drugList.getListData());
        }
        // A null or empty page marks the end of the data, so scrolling down fires no further
        // load-more requests.
        if (drugList.getListData() == null || drugList.getListData().isEmpty()) {
            drugAdapter.loadMoreEnd();
        }

       // When the loaded items do not fill the screen, load-more is switched off, so a short
       // result does not keep asking for more pages.
       drugAdapter.disableLoadMoreIfNotFullPage(rvDrugSearch);
    }
    public class DrugAdapter extends BaseQuickAdapter<Drug,BaseViewHolder>{

        public DrugAdapter(int layoutResId, @Nullable List<Drug> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Drug item) {
            // Each row reads "name dosageForm unit" joined by single spaces; because of string
            // concatenation, a null part shows as "null".
            helper.setText(R.id.tv_drugName_drug_name_item,item.getDrugName()+" "+item.getDosageForm()+" "+item.getUnit());
        }
    }
}
