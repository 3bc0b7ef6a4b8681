/*
 * Shows one account record for the "orderId" intent extra: the method, the time, the amount to two
 * decimals, a status label and an optional reason. loadData sends the request through the
 * presenter, and onSuccess fills the views. onSuccess and onError both stop the swipe-refresh
 * spinner. The status code is read one of two ways, depending on whether the method text is "提现"
 * (codes 1 to 4) or anything else (codes 1 and 2).
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AccountDetailControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.AccountDetail;

public class AccountDetailActivity extends BaseMvpActivity<AccountDetailControl.Presenter> implements AccountDetailControl.IView{
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_way_account_detail)
    TextView tvWayAccountDetail;
    @BindView(R.id.tv_time_account_detail)
    TextView tvTimeAccountDetail;
    @BindView(R.id.tv_money_account_detail)
    TextView tvMoneyAccountDetail;
    @BindView(R.id.tv_status_account_detail)
    TextView tvStatusAccountDetail;
    @BindView(R.id.srl_account_detail)
    SwipeRefreshLayout srlAccountDetail;
    @BindView(R.id.tv_reason_account_detail)
    TextView tvReasonAccountDetail;
    @BindView(R.id.lin_reason_account_detail)
    LinearLayout linReasonAccountDetail;
    /**
     * Record id from the intent; loadData sends no request when it is empty.
     */
    private String orderId;
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvMainTitle.setText("记录详情");
        initToolbar(toolbar);
        orderId = getIntent().getStringExtra("orderId");
        srlAccountDetail.setColorSchemeResources(R.color.color_7CABF6);
        srlAccountDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull reloads the same record; there is no paging here.
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (T2Utils.isEmpty(orderId)) {
            UsefulToast.showToast(AccountDetailActivity.this,"orderId为空");
            return;
        }
        presennter.getAccountDetail(Preferences.getUserid(),Preferences.getToken(),orderId);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter gets a proxy of the IView interface rather than the activity itself.
        return (P) new AccountDetailControl.Presenter(proxy.proxy(AccountDetailControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void onSuccess(AccountDetail response) {
        // The spinner is stopped before the null check, so a null reply still ends the refresh.
        srlAccountDetail.setRefreshing(false);
        if (response == null) {
            return;
        }
        String method = response.getMethod();
        tvWayAccountDetail.setText(method);
        tvTimeAccountDetail.setText(response.getCreateTimestamp());
        String amount = response.getAmount();
        // Empty amounts skip formatting and are shown as they are, followed by "元".
        if (T2Utils.isNotEmpty(amount)) {
            // 格式化钱
            double account = 0.00;
            // A leading dot gets a "0" first: ".5" becomes "0.5" and is shown as "0.50元", and "12"
            // is shown as "12.00元".
            if (amount.startsWith(".")) {
                account = Double.parseDouble("0" + amount);
            }else {
                account = Double.parseDouble(amount);
            }
            amount = String.format("%.2f",account);
        }

        tvMoneyAccountDetail.setText(amount + "元");
        /*提现时的状态：1待审核，2已成功，3已失败，4已拒绝，普通的记录（收入、支出）：1待发放，2已发放*/
        int status = response.getStatus();
        // The method text chooses the code table; for example, status 2 reads "已成功" for a
        // withdrawal and "已发放" otherwise.
        if ("提现".equals(method)){
            // Codes outside the table leave the status text as it was.
            switch (status){
                case 1:
                    tvStatusAccountDetail.setText("待审核");
                    break;
                case 2:
                    tvStatusAccountDetail.setText("已成功");
                    break;
                case 3:
                    tvStatusAccountDetail.setText("已失败");
                    break;
                case 4:
                    tvStatusAccountDetail.setText("已拒绝");
                    break;
            }
        }else {
            switch (status){
                case 1:
                    tvStatusAccountDetail.setText("待发放");
                    break;
                case 2:
                    tvStatusAccountDetail.setText("已发放");
                    break;
            }
        }

        // The reason row is shown only when the reply carries a non-empty reason.
        if (T2Utils.isEmpty(response.getReason())) {
            linReasonAccountDetail.setVisibility(View.GONE);
            return;
        }else {
            linReasonAccountDetail.setVisibility(View.VISIBLE);
            tvReasonAccountDetail.setText(response.getReason());
        }
    }

    @Override
    public void onError(ResponseException e) {
        srlAccountDetail.setRefreshing(false);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }
}
