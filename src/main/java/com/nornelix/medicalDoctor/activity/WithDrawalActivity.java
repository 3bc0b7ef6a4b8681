/*
 * Withdrawal screen: the user enters an amount, sees live checks and a fee, and goes on to the
 * Alipay input screen to finish. loadData asks the presenter for the account, and onSuccess writes
 * the available balance, with two decimals, into tvMayMoneyWithdrawal. That text is the balance
 * the text watcher and the submit check both parse. The watcher updates the hint and fee on every
 * change and cuts input to two decimals. Submitting sends the amount and fee to
 * InputAlipayActivity with request code 4, and a RESULT_OK reply finishes this screen with
 * RESULT_OK as well.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.PersonAccountInfoControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.AccountList;
import com.nornelix.model.PersonAccount;

/**
 * 余额提现的界面
 */
public class WithDrawalActivity extends BaseMvpActivity<PersonAccountInfoControl.Presenter> implements PersonAccountInfoControl.IView {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.lin_way_withdrawal)
    LinearLayout linWayWithdrawal;
    @BindView(R.id.et_withdrawalMoney_withdrawal)
    EditText etWithdrawalMoneyWithdrawal;
    @BindView(R.id.iv_deleteInputMoney_withdrawal)
    ImageView ivDeleteInputMoneyWithdrawal;
    @BindView(R.id.tv_mayMoney_withdrawal)
    TextView tvMayMoneyWithdrawal;
    @BindView(R.id.tv_withdrawalWay_withdrawal)
    TextView tvWithdrawalWayWithdrawal;
    @BindView(R.id.tv_mayMoneyStart_withdrawal)
    TextView tvMayMoneyStartWithdrawal;
    @BindView(R.id.tv_serviceCharge_withdrawal)
    TextView tvServiceChargeWithdrawal;

    /**
     * Blocks repeated submits while the Alipay screen is being opened; onResume and onError reset
     * it.
     */
    private boolean hasClicked = false;
    //单笔提现上限
    private int maxMoney = 50000;
    /**
     * initView assigns the current instance to this static field, so other classes can reach it.
     */
    public static WithDrawalActivity withDrawalActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_drawal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        withDrawalActivity = this;
        ButterKnife.bind(this);
        //设置标题
        tvMainTitle.setText("余额提现");
        initToolbar(toolbar);
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("提现须知");
        btnToolbarRight.setTextColor(getResources().getColor(R.color.color_529AF2));
        //金额监听
        etWithdrawalMoneyWithdrawal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field holds text.
                if ("".equals(s.toString())) {
                    ivDeleteInputMoneyWithdrawal.setVisibility(View.GONE);
                } else {
                    ivDeleteInputMoneyWithdrawal.setVisibility(View.VISIBLE);
                }
                double mayMoney;
                double iptMoney;
                // The balance is parsed from its text view, so it counts as 0 until onSuccess
                // fills it.
                String mayMoneyStr = tvMayMoneyWithdrawal.getText().toString().trim();
                String iptMoneyStr = s.toString().trim();
                // This is -1 when there is no dot. Too many decimals is detected by length >
                // dianIndex + 3; for example, "1.234" has its dot at 1 and length 5, which is more
                // than 4.
                int dianIndex = iptMoneyStr.indexOf(".");//小数点的位置
                if (T2Utils.isNotEmpty(mayMoneyStr)) {
                    mayMoney = Double.parseDouble(mayMoneyStr);
                } else {
                    mayMoney = 0;
                }
                if (T2Utils.isNotEmpty(iptMoneyStr)) {
                    // A zero is put in front of a leading dot, so ".5" parses as 0.5.
                    if (iptMoneyStr.startsWith(".")) {
                        iptMoneyStr = "0" + iptMoneyStr;
                        iptMoney = Double.parseDouble(iptMoneyStr);
                    } else {
                        iptMoney = Double.parseDouble(iptMoneyStr);
                    }
                } else {
                    iptMoney = 0;
                }
                // Branches are checked in this order: over balance, over the cap alone, more than
                // two decimals, otherwise the normal hint. For example, with balance 100, input
                // "120.5" is under the cap and has one decimal, so it shows the over-balance
                // message in red.
                if (iptMoney > mayMoney) {
                    tvMayMoneyWithdrawal.setVisibility(View.GONE);
                    tvMayMoneyStartWithdrawal.setTextColor(getResources().getColor(R.color.color_FB0101));
                    if (iptMoney > maxMoney) {
                        //单笔提现金额超过上限
                        tvMayMoneyStartWithdrawal.setText("单笔提现金额不能大于50000元");
                    } else if (dianIndex != -1) {
                        //如果输入的金额超过2位小数
                        if (s.length() > dianIndex + 3) {
                            tvMayMoneyStartWithdrawal.setText("提现金额单位暂只能精确到分");
                        } else {
                            tvMayMoneyStartWithdrawal.setText("金额已超过可提现金额");
                        }
                    } else {
                        tvMayMoneyStartWithdrawal.setText("金额已超过可提现金额");
                    }
                } else if (iptMoney > maxMoney) {
                    tvMayMoneyWithdrawal.setVisibility(View.GONE);
                    tvMayMoneyStartWithdrawal.setTextColor(getResources().getColor(R.color.color_FB0101));
                    tvMayMoneyStartWithdrawal.setText("单笔提现金额不能大于" + maxMoney + "元");
                } else if (dianIndex != -1) {
                    //如果输入的金额超过2位小数
                    if (s.length() > dianIndex + 3) {
                        tvMayMoneyWithdrawal.setVisibility(View.GONE);
                        tvMayMoneyStartWithdrawal.setTextColor(getResources().getColor(R.color.color_FB0101));
                        tvMayMoneyStartWithdrawal.setText("提现金额单位暂只能精确到分");
                    } else {
                        // Within the balance, under the cap and with at most two decimals, the
                        // balance text is shown again with the grey label.
                        tvMayMoneyWithdrawal.setVisibility(View.VISIBLE);
                        tvMayMoneyStartWithdrawal.setTextColor(getResources().getColor(R.color.color_C2CDD3));
                        tvMayMoneyStartWithdrawal.setText("可提现金额 ¥");
                    }
                } else {
                    tvMayMoneyWithdrawal.setVisibility(View.VISIBLE);
                    tvMayMoneyStartWithdrawal.setTextColor(getResources().getColor(R.color.color_C2CDD3));
                    tvMayMoneyStartWithdrawal.setText("可提现金额 ¥");
                }
                //计算手续费 按0.1%收取，不足0.1元按0.1元收取
                double rate = 0.001;//费率
                double charge;//手续费
                charge = iptMoney * rate;
                // The charge > 0 test leaves empty or zero input at 0, shown as "0.00"; an input
                // of 50 gives 0.05, which is raised to 0.1.
                if (charge < 0.1 && charge > 0) {
                    charge = 0.1;
                }
                // Rounded to two decimals for display; for example, 2000 gives "2.00" and 123.4
                // gives "0.12". This text is later sent on as the fee.
                String chargeMoney = String.format("%.2f", charge);
                tvServiceChargeWithdrawal.setText(chargeMoney);
            }

            // The Editable is changed in place, and each insert or delete runs this watcher again
            // on the new text.
            @Override
            public void afterTextChanged(Editable s) {
                if (T2Utils.isNotEmpty(s.toString())) {
                    //第二位小数限制
                    String s1 = s.toString().trim();
                    String maxMoneyStr = tvMayMoneyWithdrawal.getText().toString().trim();
                    double maxMoney;
                    // Input is trimmed only once the balance text has been filled; before
                    // onSuccess, nothing is cut.
                    if (T2Utils.isNotEmpty(maxMoneyStr)) {
                        maxMoney = Double.parseDouble(maxMoneyStr);
                        double iptMoney;
                        int selectionEnd = etWithdrawalMoneyWithdrawal.getSelectionEnd();//光标位置
                        int dianIndex = s1.indexOf(".");//小数点的位置
                        if (s1.startsWith(".")) {
                            iptMoney = Double.parseDouble("0" + s1);
                        } else {
                            iptMoney = Double.parseDouble(s1);
                        }
                        if (dianIndex != -1) {
                            // A zero is added in front of a leading dot, so ".5" becomes "0.5".
                            if (dianIndex == 0) {
                                s.insert(0, "0");
                            }
                            //超过两位小数时删除多余部分
                            if (s.length() > dianIndex + 3) {
                                // Cuts from the third decimal to the end, e.g. "1.234" becomes
                                // "1.23".
                                s.delete(dianIndex + 3, s.length());
                            }
                        }
                    }
                }
                //强制光标显示在字符串后面
                etWithdrawalMoneyWithdrawal.setSelection(s.length());
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests the account with the stored user id and token; onSuccess then fills in the
        // balance.
        presennter.getPersonAccount(Preferences.getUserid(), Preferences.getToken());
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy abstractViewProxy) {
        // The presenter gets a proxy for IView built around this activity, not the activity
        // itself.
        return (P) new PersonAccountInfoControl.Presenter(abstractViewProxy.proxy(PersonAccountInfoControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onSuccess(PersonAccount person) {
        if (person == null) return;
        // The balance is formatted to two decimals, so 1234.5 shows as "1234.50"; every later
        // check parses this text.
        String money = String.format("%.2f", person.getDoctorTotalAmount());
        tvMayMoneyWithdrawal.setText(money + "");
    }

    @Override
    public void onAccountListSuccess(AccountList personListBean) {

    }

    @Override
    public void onError(ResponseException exception) {
        // A failed request allows the user to submit again.
        hasClicked = false;
    }

    @OnClick({R.id.btn_toolbar_right, R.id.iv_deleteInputMoney_withdrawal, R.id.tv_allWithdrawal_withdrawal,
            R.id.tv_atOnce_withdrawal, R.id.lin_way_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_right:
                //提现须知
                turnToNextActivity(HomeWebsActivity.class);
                break;
            case R.id.iv_deleteInputMoney_withdrawal:
                //删除输入的金额
                etWithdrawalMoneyWithdrawal.setText("");
                break;
            case R.id.tv_allWithdrawal_withdrawal:
                //全部提现
                etWithdrawalMoneyWithdrawal.setText(tvMayMoneyWithdrawal.getText().toString().trim());
                break;
            case R.id.tv_atOnce_withdrawal:
                //立即提现
                String maxMoneyStr = tvMayMoneyWithdrawal.getText().toString().trim();
                String iptMoneyStr = etWithdrawalMoneyWithdrawal.getText().toString().trim();
                // Empty input stops here with a prompt and no further checks.
                if (T2Utils.isEmpty(iptMoneyStr)) {
                    UsefulToast.showToast(this, "请输入提现金额");
                    return;
                }
                double maxMoney;
                double iptMoney;
                if (T2Utils.isNotEmpty(maxMoneyStr)) {
                    maxMoney = Double.parseDouble(maxMoneyStr);
                } else {
                    maxMoney = 0;
                }
                if (T2Utils.isNotEmpty(iptMoneyStr)) {
                    if (iptMoneyStr.startsWith(".")) {
                        iptMoneyStr = "0" + iptMoneyStr;
                        iptMoney = Double.parseDouble(iptMoneyStr);
                    } else {
                        iptMoney = Double.parseDouble(iptMoneyStr);
                    }
                } else {
                    iptMoney = 0;
                }
                // Checks run in this order: balance, the 50 minimum, the 50000 cap. For example,
                // balance 30 with input 40 gives the insufficient-balance toast before the minimum
                // is checked.
                if (iptMoney > maxMoney) {
                    UsefulToast.showToast(this, "余额不足");
                } else if (iptMoney < 50) {
                    UsefulToast.showToast(this, "提现金额不能小于50元");
                } else if (iptMoney > 50000) {
                    UsefulToast.showToast(this, "单笔提现金额不能大于50000元");
                } else {
                    // Further taps are ignored until onResume or onError clears the flag.
                    if (hasClicked) {
                        return;
                    }
                    hasClicked = true;
                    Bundle bundle = new Bundle();
                    LogUtils.e("serviceCharge", tvServiceChargeWithdrawal.getText().toString().trim());
                    LogUtils.e("inputMoney", iptMoney + "");
                    // The fee is sent as its displayed text and the amount as the string of the
                    // parsed double, so an input of "100" is sent as "100.0".
                    bundle.putString("serviceCharge", tvServiceChargeWithdrawal.getText().toString().trim());
                    bundle.putString("inputMoney", iptMoney + "");
                    // onActivityResult matches request code 4.
                    turnToActivityForResult(InputAlipayActivity.class, bundle, 4);
                }
                break;
            case R.id.lin_way_withdrawal:
                //提现方式
                UsefulToast.showToast(this,"提现方式暂只支持支付宝");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example from the Alipay screen, allows another submit.
        hasClicked = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 4 closes this screen, and it passes RESULT_OK on to this
        // screen's own caller.
        if (requestCode == 4&&resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
            LogUtils.e("提现页面","提现成功");
        }
    }
}
