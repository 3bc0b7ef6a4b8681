/*
 * Lists the signed users returned by the presenter, with an optional search filter. Every reload
 * goes through loadData, which sends the trimmed text of the search box. That reload can come from
 * a swipe refresh, the search key or icon, clearing the box, or a successful return from the add
 * or record screens. Both success callbacks (onAppSuccess and onBoxSuccess) stop the refresh
 * spinner and switch between the list and the empty view. dataList is shared with the header
 * adapter, so it is changed in place and followed by notifyDataSetChanged.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.SignOldmanHeaderRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.SignOldmanControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.SignOldman;

import java.util.ArrayList;
import java.util.List;

public class SignOlamanActivity extends BaseMvpActivity<SignOldmanControl.Presenter> implements
        SignOldmanControl.IView {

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
     * Built in initView around dataList, so it reads that same list instance.
     */
    private SignOldmanHeaderRVAdapter headerRVAdapter;
    /**
     * Owned by this activity but read by headerRVAdapter; replacing the reference instead of
     * clearing and refilling it would disconnect the adapter.
     */
    private List<SignOldman.ListDataBean> dataList = new ArrayList<>();
    private List<SignOldman.ListDataBean.UserListBean> userDataList = new ArrayList<>();
    /**
     * The two request codes only need to differ so that onActivityResult can tell which screen
     * returned.
     */
    private int ADD_OLD_MAN_REQUEST = 18;
    private int MEDICAL_RECORD_REQUEST = 22;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("签约用户");

        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("添加");

        headerRVAdapter = new SignOldmanHeaderRVAdapter(this, dataList);
        rvSignOldman.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSignOldman.setAdapter(headerRVAdapter);

        etSearchSignOldman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, whether by typing or with the delete icon, hides the delete
                // icon and reloads the unfiltered list. A non-empty box only shows the icon; the
                // search runs when the user asks for it.
                if (("").equals(s.toString())) {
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


        headerRVAdapter.setOnItemSelect(new SignOldmanHeaderRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View view, SignOldman.ListDataBean.UserListBean bean, int position) {
                // Opens the record for the tapped user by elderId. It is started for a result so
                // that a RESULT_OK return reloads this list.
                Intent intent = new Intent(SignOlamanActivity.this, MedicalRecordActivity.class);
                intent.putExtra("elderId", bean.getElderId());
                intent.putExtra("comeFromConsultDetail", false);
                startActivityForResult(intent, MEDICAL_RECORD_REQUEST);
            }
        });

        srlSignOldman.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        etSearchSignOldman.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the default editor-action handling continue after the
                // search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                }
                return false;
            }
        });

    }

    @Override
    protected void loadData() {
        // Trimming the text means a box holding only spaces searches with an empty string.
        presennter.getAppSignOldman(Preferences.getUserid(), Preferences.getToken(), etSearchSignOldman.getText().toString().trim());
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        return (P) new SignOldmanControl.Presenter(viewProxy.proxy(SignOldmanControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * iv_search_sign_oldman runs the search with the current filter text.
     */
    @OnClick({R.id.btn_toolbar_right, R.id.iv_search_sign_oldman, R.id.iv_delete_sign_oldman})
    public void onViewClicked(View view) {
        // The delete case only clears the text; the TextWatcher above sees the empty string and
        // does the reload.
        switch (view.getId()) {
            case R.id.btn_toolbar_right:
                startActivityForResult(new Intent(SignOlamanActivity.this, AddOlamanActivity.class), ADD_OLD_MAN_REQUEST);
                break;

            case R.id.iv_search_sign_oldman:
                loadData();
                break;

            case R.id.iv_delete_sign_oldman:
                etSearchSignOldman.setText("");
                break;
        }
    }

    @Override
    public void onError(ResponseException exception) {
        // On error only the spinner is stopped, and the list keeps its previous contents.
        srlSignOldman.setRefreshing(false);
    }

    @Override
    public void onAppSuccess(SignOldman data) {
        // The keyboard and spinner are handled before the null checks, so they are dealt with even
        // when the response has no data.
        hintKbTwo();

        srlSignOldman.setRefreshing(false);

        if (data == null) {
            return;
        }

        if (data.getListData() == null) {
            return;
        }

        // An empty list shows the empty view and hides the RecyclerView without touching dataList.
        // A non-empty list replaces dataList's contents and notifies the adapter.
        if (data.getListData().size() <= 0) {
            linEmptySignOldman.setVisibility(View.VISIBLE);
            rvSignOldman.setVisibility(View.GONE);
        } else {
            rvSignOldman.setVisibility(View.VISIBLE);
            linEmptySignOldman.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(data.getListData());
            headerRVAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onBoxSuccess(SignOldman data) {
        // Same handling as onAppSuccess: the spinner stops, then the view switches between the
        // empty view and the list.
        hintKbTwo();

        srlSignOldman.setRefreshing(false);

        if (data == null) {
            return;
        }

        if (data.getListData() == null) {
            return;
        }

        if (data.getListData().size() <= 0) {
            linEmptySignOldman.setVisibility(View.VISIBLE);
            rvSignOldman.setVisibility(View.GONE);
        } else {
            rvSignOldman.setVisibility(View.VISIBLE);
            linEmptySignOldman.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(data.getListData());
            headerRVAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void uniteOldmanSuccess(BaseResponse data) {
        // Reloads with an empty filter, whatever is in the search box at the moment.
        presennter.getAppSignOldman(Preferences.getUserid(), Preferences.getToken(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Results other than RESULT_OK, such as a cancelled add, leave the list unchanged.
        if (requestCode == ADD_OLD_MAN_REQUEST && resultCode == RESULT_OK) {
            loadData();
        }

        if (requestCode == MEDICAL_RECORD_REQUEST && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_olaman;
    }
}
