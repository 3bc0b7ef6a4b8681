/*
 * Shows the list the presenter fetches for the logged-in user in a searchable, pull-to-refresh
 * RecyclerView and hands the entry the user taps back to the calling screen. Every fetch goes
 * through loadData, which sends the stored user id, token and trimmed search text to the
 * presenter. The presenter answers through onAppSuccess, onBoxSuccess or onError on the proxied
 * view. Both success callbacks refill dataList in place, the same list the adapter was built with,
 * so one notifyDataSetChanged redraws it. Clearing the search box, pressing the keyboard search
 * key, pulling down and a successful unite call each start a new fetch.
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

public class SelectOldmanActivity extends BaseMvpActivity<SignOldmanControl.Presenter> implements SignOldmanControl.IView {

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

    private SignOldmanHeaderRVAdapter headerRVAdapter;
    /**
     * Shared with headerRVAdapter by reference, so it must only be cleared and refilled, never
     * reassigned; a new list object would leave the adapter drawing the old one.
     */
    private List<SignOldman.ListDataBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_olaman;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        initToolbar(toolbar);
        tvMainTitle.setText("选择患者");

        headerRVAdapter = new SignOldmanHeaderRVAdapter(this, dataList);
        rvSignOldman.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSignOldman.setAdapter(headerRVAdapter);

        // Only the empty-text case reloads: once the box is cleared, by typing or through the
        // delete icon, the unfiltered list is fetched again. Non-empty text just shows the delete
        // icon and waits for the search key.
        etSearchSignOldman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        headerRVAdapter.setOnItemSelect(new SignOldmanHeaderRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View itemView, SignOldman.ListDataBean.UserListBean userListBean, int position) {
                // The picked entry goes back to the caller under the extra key userBean with
                // RESULT_OK, and the screen closes at once, so nothing here reloads after a pick.
                Intent intent = new Intent();
                intent.putExtra("userBean", userListBean);
                setResult(RESULT_OK, intent);
                finish();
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the fetch has been started.
                return false;
            }
        });

    }

    @Override
    protected void loadData() {
        // Credentials are read fresh on every call, and whitespace-only input is sent as an empty
        // name because of trim.
        String userId = Preferences.getUserid();
        String token = Preferences.getToken();
        String searchName = etSearchSignOldman.getText().toString().trim();
        presennter.getAppSignOldman(userId, token, searchName);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter is handed the view proxy's IView rather than this activity itself, so its
        // callbacks reach this class through that proxy.
        return (P) new SignOldmanControl.Presenter(viewProxy.proxy(SignOldmanControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String msg) {

    }

    @OnClick({R.id.iv_delete_sign_oldman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_sign_oldman:
                // Setting empty text fires onTextChanged, which hides this icon and reloads the
                // full list, so no separate reload is needed here.
                etSearchSignOldman.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAppSuccess(SignOldman signOldman) {
        // The spinner is stopped first so it ends even when the early returns below skip the rest.
        srlSignOldman.setRefreshing(false);
        // A null response or a null list leaves both the current rows and the current list/empty
        // visibility as they were.
        if (signOldman == null) {
            return;
        }

        if (signOldman.getListData() == null) {
            return;
        }
        // With an empty result dataList is not cleared: the old rows stay in the adapter but the
        // list is hidden behind the empty layout. For example, a search with no match shows the
        // empty layout, and the next non-empty result swaps the visibility back and replaces the
        // rows.
        if (signOldman.getListData().size() <= 0) {
            linEmptySignOldman.setVisibility(View.VISIBLE);
            rvSignOldman.setVisibility(View.GONE);
        } else {
            rvSignOldman.setVisibility(View.VISIBLE);
            linEmptySignOldman.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(signOldman.getListData());
            headerRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBoxSuccess(SignOldman signOldman) {
        // Same handling as onAppSuccess: stops the spinner, ignores null, toggles the empty layout
        // and refills the shared list in place.
        srlSignOldman.setRefreshing(false);
        if (signOldman == null) {
            return;
        }

        if (signOldman.getListData() == null) {
            return;
        }
        if (signOldman.getListData().size() <= 0) {
            linEmptySignOldman.setVisibility(View.VISIBLE);
            rvSignOldman.setVisibility(View.GONE);
        } else {
            rvSignOldman.setVisibility(View.VISIBLE);
            linEmptySignOldman.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(signOldman.getListData());
            headerRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uniteOldmanSuccess(BaseResponse baseResponse) {
        // Refetches with the current search text so the list reflects the result of the unite
        // call.
        loadData();
    }

    @Override
    public void onError(ResponseException ex) {
        // Only the spinner is stopped; the rows and the empty layout keep their last state.
        srlSignOldman.setRefreshing(false);
    }
}
