/*
 * Password-reset screen: the user enters a phone number, requests a verification code, types a new
 * password and submits, and the presenter answers through getCheckCodeSuccess,
 * onModifyPasswordSuccess or onError. Asking for a code starts a Handler countdown, and
 * countSeconds is both the displayed value and the lock that refuses another request while it
 * differs from 60. The hasClicked flag lets only one modify request go out until onError clears
 * it. The password is trimmed and sent MD5-hashed. On success the plain trimmed password is saved
 * to Preferences and the activity finishes with RESULT_OK.
 */
package com.nornelix.medicalDoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.ForgetPasswordControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.SoftHideKeyBoardUtil;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.CheckCode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordControl.Presenter> implements ForgetPasswordControl.IView {
    @BindView(R.id.activity_forget_password)
    LinearLayout activityForgetPassword;


    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.et_telephone_forget_password)
    EditText etTelephoneForgetPassword;
    @BindView(R.id.iv_telephone_cancel_forget_password)
    ImageView ivTelephoneCancelForgetPassword;
    @BindView(R.id.et_checkCode_forget_password)
    EditText etCheckCodeForgetPassword;
    @BindView(R.id.tv_countDown_forget_password)
    TextView tvCountDownForgetPassword;
    @BindView(R.id.iv_checkCode_cancel_forget_password)
    ImageView ivCheckCodeCancelForgetPassword;
    @BindView(R.id.et_password_forget_password)
    EditText etPasswordForgetPassword;
    @BindView(R.id.iv_password_cancel_forget_password)
    ImageView ivPasswordCancelForgetPassword;

    /**
     * False at start, meaning the password is masked; each click on the eye icon flips it.
     */
    private boolean isShowOrHide;
    /**
     * Set when a modify request is sent and cleared only in onError, so further submits are
     * ignored while a request is out.
     */
    private boolean hasClicked = false;
    @BindView(R.id.iv_password_show_forget_password)
            ImageView ivPasswordShowForgetPassword;
    private Context mContext;
    /**
     * A value of 60 means no countdown is running; any other value means one is in progress.
     */
    private int countSeconds = 60;
    /**
     * Each message lowers the count and schedules the next one a second later. Tracing from 60:
     * the first message shows "59秒", and the message that takes it from 1 to 0 shows "0秒" and
     * still reschedules. The next message finds 0, resets to 60, shows the retry prompt and stops.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                tvCountDownForgetPassword.setText(countSeconds + "秒");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                tvCountDownForgetPassword.setText("请重新获取验证码");
            }


        }
    };

    public ForgetPasswordActivity() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used below, or those fields are
        // still null.
        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);
        tvMainTitle.setText("忘记密码");
        initToolbar(toolbar);
        //显示手机号码
        String phone = Preferences.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // The saved phone is filled in before the watcher below is attached, so this setText
            // does not change the clear icon.
            etTelephoneForgetPassword.setText(phone);
        }

        // Shows the clear icon only while the phone field has text.
        etTelephoneForgetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(s.toString())) {
                    ivTelephoneCancelForgetPassword.setVisibility(View.GONE);
                } else {
                    ivTelephoneCancelForgetPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule for the password field's clear icon.
        etPasswordForgetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(s.toString())) {
                    ivPasswordCancelForgetPassword.setVisibility(View.GONE);
                } else {
                    ivPasswordCancelForgetPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*
        * 手机号验证
        * */
    public static boolean isCellphone(String str) {
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    private TextView inflate;
    private Toast toast;

    /**
     * The Toast and its centered custom TextView are built on the first call only. Later calls
     * swap the text on the same view and show the same Toast again.
     */
    private void toastMessage(String message) {
        if (toast == null) {
            inflate = (TextView) getLayoutInflater().inflate(R.layout.toast_layout, null);
            inflate.setText(message);
            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(inflate);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            inflate.setText(message);
            toast.show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void getCheckCodeSuccess(CheckCode checkCode) {
        // A null response or an empty code gives no message. The countdown was already started
        // when the request was sent.
        if (checkCode == null) {
            return;
        }
        if (T2Utils.isEmpty(checkCode.getVer_code())) {
            return;
        }
        toastMessage("发送成功");
    }

    @Override
    public void onModifyPasswordSuccess(BaseResponse modifyPassword) {
        toastMessage("修改成功");
        // The plain trimmed text from the field is saved, not the MD5 value that went to the
        // server.
        String password = etPasswordForgetPassword.getText().toString().trim();
        Preferences.putPassword(password);
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(ResponseException responseException) {
        // Unlocks the submit button so the user can retry after a failed request.
        hasClicked = false;
        toastMessage(responseException.getMessage());
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter gets a proxy of the IView interface made by the view proxy, not the
        // activity itself, and the result is cast unchecked to P.
        return (P) new ForgetPasswordControl.Presenter(viewProxy.proxy(ForgetPasswordControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @OnClick({R.id.iv_checkCode_cancel_forget_password, R.id.tv_countDown_forget_password, R.id.iv_telephone_cancel_forget_password, R.id.iv_password_cancel_forget_password, R.id.iv_password_show_forget_password, R.id.btn_forget_password})
    public void onViewClicked(View view) {
        // One handler serves all six clickable views and chooses the branch by view id.
        switch (view.getId()) {
            case R.id.iv_telephone_cancel_forget_password:
                etTelephoneForgetPassword.setText("");
                break;
            case R.id.iv_checkCode_cancel_forget_password:
                etCheckCodeForgetPassword.setText("");
                break;
            case R.id.iv_password_cancel_forget_password:
                etPasswordForgetPassword.setText("");
                break;
            case R.id.iv_password_show_forget_password:
                // The first click shows the password text and the next hides it, and the eye icon
                // follows each state.
                isShowOrHide = !isShowOrHide;
                if (isShowOrHide) {
                    etPasswordForgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置密码显示
                    ivPasswordShowForgetPassword.setImageResource(R.mipmap.login_password_visible);
                } else {
                    etPasswordForgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置密码隐藏
                    ivPasswordShowForgetPassword.setImageResource(R.mipmap.login_password_invisible);
                }
                break;
            case R.id.tv_countDown_forget_password://获取验证码倒数计时
                String phone = etTelephoneForgetPassword.getText().toString().trim();
                // The checks run in order: countdown running, empty phone, no network. The
                // countdown starts before the request is sent, so it locks further requests for
                // the full period even if the request fails.
                if (countSeconds != 60) {
                    toastMessage("不能重复发送验证码");
                    return;
                }
                if (T2Utils.isEmpty(phone)) {
                    toastMessage("请输入手机号");
                    return;
                }
                if (!T2Utils.isConnectNet(this)) {
                    toastMessage("请检查网络是否连接");
                    return;
                }

                startCheckCodeCountBack();
                presennter.getCheckCode(phone);
                break;

            case R.id.btn_forget_password:
                String telephone = etTelephoneForgetPassword.getText().toString().trim();
                String checkCode = etCheckCodeForgetPassword.getText().toString().trim();
                String password = etPasswordForgetPassword.getText().toString().trim();
                // Validation runs phone, code, password, then length. The length is checked after
                // trimming, so " 12345 " becomes "12345" with 5 characters and is rejected.
                if (T2Utils.isEmpty(telephone)) {
                    toastMessage("请输入手机号");
                    return;
                }
                if (T2Utils.isEmpty(checkCode)) {
                    toastMessage("请输入验证码");
                    return;
                }
                if (T2Utils.isEmpty(password)) {
                    toastMessage("请输入新的密码");
                    return;
                }
                if (password.length() < 6) {
                    toastMessage("请输入不小于6位的密码");
                    return;
                }
                String pwdMD5 = T2Utils.md5(password);
                // This guard comes after validation, so a rejected form never sets hasClicked.
                if (hasClicked)
                    return;
                hasClicked = true;
                presennter.modifyPassword(telephone, pwdMD5, checkCode);
                break;
        }
    }

    /**
     * Sends the first countdown message at once, so the display drops to 59 straight away.
     */
    private void startCheckCodeCountBack() {
        mContext = this;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountHandler.sendEmptyMessage(0);
                //计时倒计时
            }
        });
    }
}
