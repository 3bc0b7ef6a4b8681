/*
 * Collects an Alipay real name and account, then submits them through WithDrawalControl.Presenter
 * together with the amount and fee the caller passed in. Both fields start from the values in
 * Preferences and are written back only after the server accepts the order. The hasClicked flag
 * keeps at most one request in flight: it is set when a request goes out and cleared only on
 * error, since success closes the screen.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.WithDrawalControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;

/**
 * 提现到支付宝: the second step of a withdrawal. The amount ("inputMoney") and the fee
 * ("serviceCharge") come from the withdrawal screen; the doctor enters the Alipay real name and
 * account, which are remembered for the next time. Returns RESULT_OK once the order is submitted.
 */
public class InputAlipayActivity extends BaseMvpActivity<WithDrawalControl.Presenter> implements WithDrawalControl.IView {

    private EditText etNameInputAlipay;
    private EditText etAccountInputAlipay;
    /**
     * Both amounts are kept as the strings the caller passed and sent unchanged; this screen never
     * parses or checks them.
     */
    private String inputMoney;
    private String serviceCharge;
    /**
     * Guards against double submission; set in submit, reset in onError.
     */
    private boolean hasClicked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_alipay;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new WithDrawalControl.Presenter(proxy.proxy(WithDrawalControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CompatToolbar toolbar = findViewById(R.id.toolbar);
        TextView tvMainTitle = findViewById(R.id.tv_main_title);
        TextView tvAmountInputAlipay = findViewById(R.id.tv_amount_input_alipay);
        etNameInputAlipay = findViewById(R.id.et_name_input_alipay);
        etAccountInputAlipay = findViewById(R.id.et_account_input_alipay);
        initToolbar(toolbar);
        tvMainTitle.setText("提现到支付宝");

        inputMoney = getIntent().getStringExtra("inputMoney");
        serviceCharge = getIntent().getStringExtra("serviceCharge");
        // Shown as given; a missing extra appears as the text null, because string concatenation
        // turns null into "null".
        tvAmountInputAlipay.setText("提现金额：" + inputMoney + "元    手续费：" + serviceCharge + "元");
        // Prefilled from the values saved after the last successful withdrawal.
        etNameInputAlipay.setText(Preferences.getAlipayName());
        etAccountInputAlipay.setText(Preferences.getAlipayAccount());
        findViewById(R.id.btn_submit_input_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Nothing to fetch: all data comes from the intent and Preferences.
     */
    @Override
    protected void loadData() {

    }

    private void submit() {
        String realName = etNameInputAlipay.getText().toString().trim();
        String account = etAccountInputAlipay.getText().toString().trim();
        // Validation runs before the guard flag is set, so an empty field can be corrected and
        // resubmitted.
        if (T2Utils.isEmpty(realName)) {
            UsefulToast.showToast(this, "请输入真实姓名");
            return;
        }
        if (T2Utils.isEmpty(account)) {
            UsefulToast.showToast(this, "请输入支付宝账号");
            return;
        }
        // A second tap while the first request is pending is dropped silently.
        if (hasClicked) {
            return;
        }
        hasClicked = true;
        hintKbTwo();
        presennter.withDrawal(Preferences.getUserid(), Preferences.getToken(), realName, account, inputMoney, serviceCharge);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // Reads the fields again instead of reusing what was sent; they match what was sent unless
        // the user edited them while waiting.
        Preferences.putAlipayName(etNameInputAlipay.getText().toString().trim());
        Preferences.putAlipayAccount(etAccountInputAlipay.getText().toString().trim());
        UsefulToast.showToast(this, "提交成功,请等待审核");
        // RESULT_OK carries no data; it only tells the caller that the order was placed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(ResponseException e) {
        // Cleared so the doctor can retry after reading the error.
        hasClicked = false;
        UsefulToast.showToast(this, e.getMessage());
    }

    @Override
    public void showMessage(String message) {

    }
}
