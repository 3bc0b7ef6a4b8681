/*
 * Shows the doctor's account balance and a paged list of account records, and opens a withdrawal
 * screen. initView wires a pull-to-refresh layout and a load-more adapter. loadData asks the
 * presenter for the balance and for the page in mNextRequestPage, and the presenter answers
 * through onSuccess, onAccountListSuccess or onError. mNextRequestPage is the shared cursor:
 * refresh and a returned withdrawal reset it to 1, and scrolling advances it. onAccountListSuccess
 * reads it to decide whether a page replaces or extends the list. A successful withdrawal, matched
 * by request code 5, reloads both balance and list.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.AccountListLoadMoreRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.PersonAccountInfoControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.AccountList;
import com.nornelix.model.PersonAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人账户界面
 */
public class PersonAccountActivity extends BaseMvpActivity<PersonAccountInfoControl.Presenter> implements PersonAccountInfoControl.IView {


    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_money_person_account)
    TextView tvMoneyPersonAccount;
    @BindView(R.id.rv_person_account)
    RecyclerView rvPersonAccount;
    @BindView(R.id.srl_person_account)
    SwipeRefreshLayout srlPersonAccount;
    @BindView(R.id.lin_empty_person_account)
    LinearLayout linEmptyPersonAccount;

    /**
     * Backing list handed to the adapter when it is built; later pages reach the adapter through
     * setNewData and addData.
     */
    private List<AccountList.ListDataBean> dataList = new ArrayList<>();
    private AccountListLoadMoreRVAdapter loadMoreAdapter;
    /**
     * Guards the withdrawal entry against opening that screen twice; set on click and cleared in
     * onResume and onError.
     */
    private boolean hasClicked = false;
    /**
     * 1-based page index of the list request; page 1 replaces the adapter contents, and higher
     * pages are appended.
     */
    private int mNextRequestPage = 1;//请求页数
    /**
     * Page size sent with each request, and also the threshold that separates a full page, after
     * which more may follow, from a short last page.
     */
    private int PAGE_SIZE = 10;//每页数量

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy abstractViewProxy) {
        // The presenter gets an IView proxy made by the view proxy from onCreateViewProxy, which
        // wraps this activity.
        return (P) new PersonAccountInfoControl.Presenter(abstractViewProxy.proxy(PersonAccountInfoControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before any bound field is used below.
        ButterKnife.bind(this);
        //主标题的文字
        tvMainTitle.setText("个人账户");

        initToolbar(toolbar);

        rvPersonAccount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadMoreAdapter = new AccountListLoadMoreRVAdapter(this, dataList);
        loadMoreAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        rvPersonAccount.setAdapter(loadMoreAdapter);

        //上拉加载当前要加载的页数
        loadMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request; onError steps it back if the
                // request fails, so the next scroll asks for that page again.
                mNextRequestPage = mNextRequestPage + 1;

                loadListData();
            }
        }, rvPersonAccount);

        srlPersonAccount.setColorSchemeResources(R.color.color_7CABF6);
        srlPersonAccount.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is switched off during a refresh so a scroll cannot request page 2
                // while page 1 is reloading; onAccountListSuccess turns it back on.
                loadMoreAdapter.setEnableLoadMore(false);
                loadData();
            }
        });

        loadMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PersonAccountActivity.this,AccountDetailActivity.class);
                // Takes the order id from the adapter's current data at the tapped position and
                // passes it as the orderId extra.
                intent.putExtra("orderId",loadMoreAdapter.getData().get(position).getOrderId());
                startActivity(intent);
            }
        });

    }


    @Override
    protected void loadData() {
        // The balance and the list page are requested side by side, and both answers stop the
        // refresh spinner.
        presennter.getPersonAccount(Preferences.getUserid(), Preferences.getToken());

        loadListData();

    }

    private void loadListData() {
        presennter.getAccountList(Preferences.getUserid(), Preferences.getToken(), mNextRequestPage, PAGE_SIZE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_account;
    }


    @Override
    public void onSuccess(PersonAccount model) {

        // The spinner stops even when the model is null, so a refresh never hangs on an empty
        // answer.
        srlPersonAccount.setRefreshing(false);
        if (null == model) {
            return;
        }

        // Shows the total with two decimals, e.g. 12.5 becomes 12.50 and 3.456 becomes 3.46.
        String str = String.format("%.2f",model.getDoctorTotalAmount());

        tvMoneyPersonAccount.setText(str+"");
    }

    @Override
    public void onAccountListSuccess(AccountList model) {
        srlPersonAccount.setRefreshing(false);

        if (model == null) {
            return;
        }


        List<AccountList.ListDataBean> list = model.getListData();

        // A null list counts as no data: page 1 shows the empty layout and hides the load-more
        // footer, while a later page keeps the list and shows the end footer.
        if(list==null){
            LogUtils.e("onAccountListSuccess2",list+"");
            if (mNextRequestPage == 1) {
                linEmptyPersonAccount.setVisibility(View.VISIBLE);
                rvPersonAccount.setVisibility(View.GONE);
                //第一页如果不够一页就不显示没有更多数据布局
                loadMoreAdapter.loadMoreEnd(true);
            } else {
                rvPersonAccount.setVisibility(View.VISIBLE);
                linEmptyPersonAccount.setVisibility(View.GONE);
                loadMoreAdapter.loadMoreEnd(false);
            }

            loadMoreAdapter.setEnableLoadMore(true);

            return;

        }
        // An empty list on page 1 swaps in the empty layout; on later pages the list stays visible
        // and the end footer is shown.
        if (list.size()<=0) {
            LogUtils.e("onAccountListSuccess3",list.size()+"<=0");
            if (mNextRequestPage == 1) {
                linEmptyPersonAccount.setVisibility(View.VISIBLE);
                rvPersonAccount.setVisibility(View.GONE);

            } else {
                rvPersonAccount.setVisibility(View.VISIBLE);
                linEmptyPersonAccount.setVisibility(View.GONE);
                if (mNextRequestPage == 1) {
                    //第一页如果不够一页就不显示没有更多数据布局
                    loadMoreAdapter.loadMoreEnd(true);
                } else {
                    loadMoreAdapter.loadMoreEnd(false);
                }
            }

        } else {
            rvPersonAccount.setVisibility(View.VISIBLE);
            linEmptyPersonAccount.setVisibility(View.GONE);
            // A short page is the last one, e.g. 7 rows with PAGE_SIZE 10; the end footer is
            // hidden on page 1 and shown on later pages.
            if (list.size() < PAGE_SIZE) {
                LogUtils.e("onAccountListSuccess4",list.size()+"<PAGE_SIZE");
                if (mNextRequestPage == 1) {
                    loadMoreAdapter.setNewData(list);
                    loadMoreAdapter.loadMoreEnd(true);
                } else {
                    loadMoreAdapter.addData(list);
                    loadMoreAdapter.loadMoreEnd(false);
                }

            } else {
                // A full page of 10 may be followed by more, so loadMoreComplete lets the next
                // scroll fire onLoadMoreRequested again.
                LogUtils.e("onAccountListSuccess5",list.size()+"=PAGE_SIZE");
                if (mNextRequestPage == 1) {
                    loadMoreAdapter.setNewData(list);

                } else {
                    loadMoreAdapter.addData(list);
                }

                loadMoreAdapter.loadMoreComplete();
            }
        }



        // Re-enables load-more after a refresh disabled it.
        loadMoreAdapter.setEnableLoadMore(true);


    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onError(ResponseException e) {
        hasClicked = false;
        srlPersonAccount.setRefreshing(false);
        // Only a load-more failure steps back and shows the retry footer; a page-1 failure just
        // stops the spinner.
        if (mNextRequestPage > 1) {
            mNextRequestPage = mNextRequestPage - 1;
            loadMoreAdapter.loadMoreFail();
        }
    }


    @OnClick(R.id.lin_atOnceWithdrawal_person_account)
    public void onViewClicked() {
        // Ignores repeated taps until onResume or onError clears the flag.
        if (hasClicked) {
            return;
        }
        hasClicked = true;
        // Request code 5 is matched in onActivityResult.
        turnToActivityForResult(WithDrawalActivity.class,5);

    }

    @Override
    protected void onResume() {
        super.onResume();
        hasClicked = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the withdrawal screen reloads; the page goes back to 1 so the list
        // is replaced, not extended.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            LogUtils.e("账户列表页面","提现成功");
            mNextRequestPage = 1;
            loadData();
        }
    }
}
