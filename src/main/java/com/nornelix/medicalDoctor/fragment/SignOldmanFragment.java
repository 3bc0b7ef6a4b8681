/*
 * Shows a searchable, pull-to-refresh list of signed elders, choosing between two presenter
 * requests by the title passed to newInstance. initview reads that title, attaches the adapter to
 * dataList and wires text changes, the keyboard search action, swipe refresh and item taps.
 * loadData runs on every onResume and after each of those triggers. The presenter answers through
 * onAppSuccess or onBoxSuccess, which stop the refresh spinner and refill dataList in place, or
 * through onError, which only stops the spinner. Tapping an elder opens MedicalRecordActivity for
 * that elder.
 */
package com.nornelix.medicalDoctor.fragment;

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
import butterknife.OnClick;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.MedicalRecordActivity;
import com.nornelix.medicalDoctor.adapter.SignOldmanHeaderRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.SignOldmanControl;
import com.nornelix.model.SignOldman;

import java.util.ArrayList;
import java.util.List;

public class SignOldmanFragment extends BaseMvpFragment<SignOldmanControl.Presenter> implements SignOldmanControl.IView {
    @BindView(R.id.rv_sign_oldman_list_fragment)
    RecyclerView rvSignOldmanListFragment;
    @BindView(R.id.lin_empty_sign_oldman_list_fragment)
    LinearLayout linEmptySignOldmanListFragment;
    @BindView(R.id.srl_sign_oldman_list_fragment)
    SwipeRefreshLayout srlSignOldmanListFragment;
    @BindView(R.id.iv_search_sign_oldman_list_fragment)
    ImageView ivSearchSignOldmanListFragment;
    @BindView(R.id.et_search_sign_oldman_list_fragment)
    EditText etSearchSignOldmanListFragment;
    @BindView(R.id.iv_delete_sign_oldman_list_fragment)
    ImageView ivDeleteSignOldmanListFragment;
    /**
     * Picks the request in loadData and is set only in initview. A title matching neither literal
     * means no request is ever sent.
     */
    private String title;

    /**
     * Never reassigned; it is the list handed to the adapter, so results are copied into it with
     * clear and addAll rather than replacing it.
     */
    private List<SignOldman.ListDataBean> dataList = new ArrayList<>();
    private SignOldmanHeaderRVAdapter headerRVAdapter;

    /**
     * The title goes into the fragment arguments under "title", which initview reads back.
     * Creating the fragment another way leaves getArguments null and makes initview fail.
     */
    public static SignOldmanFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        SignOldmanFragment fragment = new SignOldmanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void initview() {
        title = getArguments().getString("title");
        srlSignOldmanListFragment.setColorSchemeResources(R.color.color_7CABF6);
        headerRVAdapter = new SignOldmanHeaderRVAdapter(getActivity(), dataList);
        rvSignOldmanListFragment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvSignOldmanListFragment.setAdapter(headerRVAdapter);
        etSearchSignOldmanListFragment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the box hides the delete icon and reloads, so the unfiltered list
                // returns. Typing text only shows the icon; the filtered search waits for the
                // keyboard search action.
                if ("".equals(charSequence.toString())) {
                    ivDeleteSignOldmanListFragment.setVisibility(View.GONE);
                    loadData();
                } else {
                    ivDeleteSignOldmanListFragment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        headerRVAdapter.setOnItemSelect(new SignOldmanHeaderRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View v, SignOldman.ListDataBean.UserListBean oldman, int status) {
                // Only the elder id is passed, with comeFromConsultDetail false to mark that the
                // record is opened from this list.
                Intent intent = new Intent(getActivity(), MedicalRecordActivity.class);
                intent.putExtra("elderId", oldman.getElderId());
                intent.putExtra("comeFromConsultDetail", false);
                startActivity(intent);
            }
        });
        srlSignOldmanListFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        etSearchSignOldmanListFragment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                }
                // Returning false does not consume the action, so the default editor handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // equalsIgnoreCase on the literal tolerates a null title. The query is trimmed, so "  Li "
        // is sent as "Li" and a blank box sends an empty query.
        if ("APP".equalsIgnoreCase(title)) {
            presenter.getAppSignOldman(Preferences.getUserid(), Preferences.getToken(), etSearchSignOldmanListFragment.getText().toString().trim());
        } else if ("养老点".equalsIgnoreCase(title)) {
            presenter.getBoxSignOldman(Preferences.getUserid(), Preferences.getToken(), etSearchSignOldmanListFragment.getText().toString().trim());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user comes back from
        // MedicalRecordActivity.
        loadData();
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter gets a proxy implementing IView, built by the view proxy around this
        // fragment, rather than the fragment itself. The cast to P is unchecked.
        return (P) new SignOldmanControl.Presenter(viewProxy.proxy(SignOldmanControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_oldman_list;
    }

    @Override
    public void onAppSuccess(SignOldman signOldman) {
        // The spinner is stopped before the null checks, so a null response or null list still
        // ends the refresh, leaving the screen as it was.
        hintKbTwo();
        srlSignOldmanListFragment.setRefreshing(false);
        if (signOldman == null) {
            return;
        }
        if (signOldman.getListData() == null) {
            return;
        }
        // An empty result shows the empty view and hides the list without touching dataList.
        if(signOldman.getListData().size() <= 0){
            linEmptySignOldmanListFragment.setVisibility(View.VISIBLE);
            rvSignOldmanListFragment.setVisibility(View.GONE);
        }else {
            rvSignOldmanListFragment.setVisibility(View.VISIBLE);
            linEmptySignOldmanListFragment.setVisibility(View.GONE);
            // Clear, refill, then notify, in that order, so the adapter redraws from the new rows.
            dataList.clear();
            dataList.addAll(signOldman.getListData());
            headerRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBoxSuccess(SignOldman signOldman) {
        // Same handling as onAppSuccess, for the other request.
        hintKbTwo();
        srlSignOldmanListFragment.setRefreshing(false);
        if (signOldman == null) {
            return;
        }
        if (signOldman.getListData() == null) {
            return;
        }
        if(signOldman.getListData().size() <= 0){
            linEmptySignOldmanListFragment.setVisibility(View.VISIBLE);
            rvSignOldmanListFragment.setVisibility(View.GONE);
        }else {
            rvSignOldmanListFragment.setVisibility(View.VISIBLE);
            linEmptySignOldmanListFragment.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(signOldman.getListData());
            headerRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ResponseException e) {
        // Only the spinner is reset; the list, empty view and search text stay unchanged.
        srlSignOldmanListFragment.setRefreshing(false);
    }

    @Override
    public void uniteOldmanSuccess(BaseResponse response) {
        // A successful unite triggers a reload with the current title and search text.
        loadData();
    }

    @OnClick(R.id.iv_delete_sign_oldman_list_fragment)
    public void onViewClicked() {
        // Setting the empty string fires onTextChanged, which hides this icon and reloads the full
        // list.
        etSearchSignOldmanListFragment.setText("");
    }
}
