/*
 * Lists signed elderly people so one can be picked, and returns the picked person to the hosting
 * activity. The "title" argument chooses the source: "APP" or "养老点". initview reads it and wires
 * the adapter, search box, pull-to-refresh and item selection. loadData sends the trimmed search
 * text to the matching presenter call, and onAppSuccess or onBoxSuccess refill the shared list or
 * show the empty layout. Choosing an item sets RESULT_OK with the person under "userBean" and
 * finishes the activity.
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
import com.nornelix.medicalDoctor.adapter.SignOldmanHeaderRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.SignOldmanControl;
import com.nornelix.model.SignOldman;

import java.util.ArrayList;
import java.util.List;

public class SelectOldmanFragment extends BaseMvpFragment<SignOldmanControl.Presenter> implements SignOldmanControl.IView {

    @BindView(R.id.iv_search_sign_oldman_list_fragment)
    ImageView ivSearchSignOldmanListFragment;
    @BindView(R.id.et_search_sign_oldman_list_fragment)
    EditText etSearchSignOldmanListFragment;
    @BindView(R.id.iv_delete_sign_oldman_list_fragment)
    ImageView ivDeleteSignOldmanListFragment;
    @BindView(R.id.rv_sign_oldman_list_fragment)
    RecyclerView rvSignOldmanListFragment;
    @BindView(R.id.lin_empty_sign_oldman_list_fragment)
    LinearLayout linEmptySignOldmanListFragment;
    @BindView(R.id.srl_sign_oldman_list_fragment)
    SwipeRefreshLayout srlSignOldmanListFragment;

    //当前是哪个标题，是签约APP的还是签约点的
    private String title;
    /**
     * Shared with headerRVAdapter and refilled in place by the success callbacks, so the adapter
     * always reads this same list.
     */
    private List<SignOldman.ListDataBean> dataList = new ArrayList<>();
    private SignOldmanHeaderRVAdapter headerRVAdapter;

    public static SelectOldmanFragment newInstance(String model) {
        Bundle args = new Bundle();
        args.putString("title", model);
        SelectOldmanFragment fragment = new SelectOldmanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initview() {
        // Needs the argument bundle set by newInstance; without it getArguments() returns null and
        // this line throws.
        title = getArguments().getString("title");
        srlSignOldmanListFragment.setColorSchemeResources(R.color.color_7CABF6);
        //Create the instance of your adapter with the List you created
        headerRVAdapter = new SignOldmanHeaderRVAdapter(getActivity(), dataList);
        rvSignOldmanListFragment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvSignOldmanListFragment.setAdapter(headerRVAdapter);
        etSearchSignOldmanListFragment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box, by hand or with the delete icon, hides the icon and reloads at
                // once with an empty search. Typing text only shows the icon; for example, typing
                // a name sends no request until the search key is pressed or the list is pulled to
                // refresh.
                if ("".equals(s.toString())) {
                    ivDeleteSignOldmanListFragment.setVisibility(View.GONE);
                    loadData();
                } else {
                    ivDeleteSignOldmanListFragment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //选中老人后返回结果
        headerRVAdapter.setOnItemSelect(new SignOldmanHeaderRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View view, SignOldman.ListDataBean.UserListBean userBean, int position) {
                Intent intent = new Intent();
                // The chosen person is stored under the key "userBean". getActivity().RESULT_OK is
                // the static Activity constant reached through an instance.
                intent.putExtra("userBean", userBean);
                getActivity().setResult(getActivity().RESULT_OK, intent);
                getActivity().finish();
            }
        });
        //刷新监听
        srlSignOldmanListFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        //监听输入是否回车
        etSearchSignOldmanListFragment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                }
                // Returning false lets the editor still carry out its default handling of the key.
                return false;
            }

        });
    }

    @Override
    public void loadData() {
        //当前在哪个页面
        if ("APP".equalsIgnoreCase(title)) {
            presenter.getAppSignOldman(Preferences.getUserid(), Preferences.getToken(), etSearchSignOldmanListFragment.getText().toString().trim());
        } else if ("养老点".equalsIgnoreCase(title)) {
            presenter.getBoxSignOldman(Preferences.getUserid(), Preferences.getToken(), etSearchSignOldmanListFragment.getText().toString().trim());
        }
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

    @Override
    public void onError(ResponseException e) {
        // Only the spinner stops; the list and empty layout keep whatever they showed before.
        srlSignOldmanListFragment.setRefreshing(false);
    }


    @Override
    public void onAppSuccess(SignOldman model) {
        // The spinner is stopped before the null checks, so it stops even when the model or its
        // list is null.
        hintKbTwo();
        srlSignOldmanListFragment.setRefreshing(false);
        if (model == null) {
            return;
        }
        if (model.getListData() == null) {
            return;
        }

        // An empty result hides the RecyclerView but leaves dataList as it was; the old rows stay
        // in memory, out of sight.
        if (model.getListData().size() <= 0) {
            linEmptySignOldmanListFragment.setVisibility(View.VISIBLE);
            rvSignOldmanListFragment.setVisibility(View.GONE);
        } else {
            rvSignOldmanListFragment.setVisibility(View.VISIBLE);
            linEmptySignOldmanListFragment.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(model.getListData());
            headerRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBoxSuccess(SignOldman model) {
        // Same handling as onAppSuccess, for the other source.
        hintKbTwo();
        srlSignOldmanListFragment.setRefreshing(false);
        if (model == null) {
            return;
        }
        if (model.getListData() == null) {
            return;
        }

        if (model.getListData().size() <= 0) {
            linEmptySignOldmanListFragment.setVisibility(View.VISIBLE);
            rvSignOldmanListFragment.setVisibility(View.GONE);
        } else {
            rvSignOldmanListFragment.setVisibility(View.VISIBLE);
            linEmptySignOldmanListFragment.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(model.getListData());
            headerRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uniteOldmanSuccess(BaseResponse model) {
        // Reloads using whatever search text is in the box now.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_oldman_list;
    }

    @OnClick(R.id.iv_delete_sign_oldman_list_fragment)
    public void onViewClicked() {
        // Setting empty text fires onTextChanged with "", which hides this icon and calls
        // loadData, so one tap both clears the search and reloads the full list.
        etSearchSignOldmanListFragment.setText("");
    }
}
