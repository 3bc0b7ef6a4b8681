/*
 * Collects phone number, SMS code and password for sign-up. Sending a code starts a 60-second
 * countdown on a main-thread Handler and asks the presenter for the code. The register button
 * validates the fields and asks the presenter whether the number already exists. The answer
 * arrives in check: a known number closes this screen, and a new one passes the three values with
 * flag register on to MineActivity. onSuccess stores the phone, reports RESULT_OK and closes,
 * while onError clears the click guard and toasts the error. All messages go through one reused
 * custom toast.
 */
package com.nornelix.medicalDoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import com.nornelix.medicalDoctor.control.RegisterControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.SoftHideKeyBoardUtil;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.CheckCode;
import com.nornelix.model.checkphone;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseMvpActivity<RegisterControl.Presenter> implements RegisterControl.IView {


    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.et_telephone_register)
    EditText etTelephoneRegister;
    @BindView(R.id.iv_telephone_cancel_register)
    ImageView ivTelephoneCancelRegister;
    @BindView(R.id.tv_countDown_register)
    TextView tvCountDownRegister;
    @BindView(R.id.et_checkCode_register)
    EditText etCheckCodeRegister;
    @BindView(R.id.iv_checkCode_cancel_register)
    ImageView ivCheckCodeCancelRegister;
    @BindView(R.id.et_password_register)
    EditText etPasswordRegister;
    @BindView(R.id.iv_password_cancel_register)
    ImageView ivPasswordCancelRegister;
    @BindView(R.id.iv_password_show_register)
    ImageView ivPasswordShowRegister;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;


    /**
     * Flips between plain and masked password on each tap of the eye icon; it starts false, so the
     * first tap shows the text.
     */
    private boolean isShowOrHide;// 是否显示密码

    /**
     * Blocks a second existence check while one is pending; cleared in check and onError.
     */
    private boolean hasClicked = false;
    /**
     * Countdown seconds: 60 means idle, and any other value means a code was sent and resending is
     * blocked.
     */
    private int countSeconds = 60;
    /**
     * The toast and its text view are built once and reused, so a new message replaces the text of
     * the same toast.
     */
    private TextView toastView;
    private Toast toast;

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy abstractViewProxy) {
        return (P) new RegisterControl.Presenter(abstractViewProxy.proxy(RegisterControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);

        initToolbar(toolbar);

        //主标题的文字
        tvMainTitle.setText("注册");

        //手机号清空按钮
        etTelephoneRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the phone field has text.
                if ("".equals(s.toString())) {
                    ivTelephoneCancelRegister.setVisibility(View.GONE);
                } else {
                    ivTelephoneCancelRegister.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //密码清空按钮
        etPasswordRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(s.toString())) {
                    ivPasswordCancelRegister.setVisibility(View.GONE);
                } else {
                    ivPasswordCancelRegister.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    //正则表达式验证号码
    public static boolean isCellphone(String str) {
        Pattern p1 = null;
        Matcher m = null;
        boolean b = false;
        // Accepts only a listed three-character prefix starting with 1 followed by eight digits,
        // e.g. 13812345678 matches while 12812345678 does not.
        p1 = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$"); // 验证手机号
        // The length test runs before the regex; the pattern itself also requires exactly 11
        // characters.
        if (str.length() != 11) {
            b = false;
        } else {
            m = p1.matcher(str);
            b = m.matches();
        }
        return b;
    }

    //Toast弹框
    private void toastMessage(String message) {
        // The first call inflates the layout and builds a centered toast; later calls only change
        // the text and show it again.
        if (toast == null) {
            //第一次加载时打开
            toastView = (TextView) getLayoutInflater().inflate(R.layout.toast_layout, null);
            toastView.setText(message);
            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

        } else {
            //当发现当前的toast不为空时
            toastView.setText(message);
            toast.show();
        }
    }

    @Override
    public void getCheckCodeSuccess(CheckCode model) {
        if (null == model) {
            return;
        }

        // A response without a code string produces no toast.
        if (T2Utils.isEmpty(model.getVer_code())) {
            return;
        }

        toastMessage("发送成功");

    }

    @Override
    public void check(checkphone model) {
        // Clears the guard first so the button works again whichever way the answer goes.
        hasClicked = false;
        // A known number ends this screen after the toast; otherwise the fields are read again,
        // trimmed and passed on.
        if (model.isExist()) {
            toastMessage("该账号已注册!请直接登录!");
            finish();
        } else {
            String telephone = etTelephoneRegister.getText().toString().trim();
            String checkCode = etCheckCodeRegister.getText().toString().trim();
            String password = etPasswordRegister.getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("telephone", telephone);
            bundle.putString("ver_code", checkCode);
            bundle.putString("password", password);
            bundle.putString("flag", "register");
            // Registration continues in MineActivity with these four extras, and this screen stays
            // open.
            turnToActivity(MineActivity.class, bundle);
        }
    }


    @Override
    public void onSuccess(BaseResponse model) {
        toastMessage(model.getMsg());

        // Saves the trimmed phone number in Preferences before the screen closes.
        Preferences.putPhone(etTelephoneRegister.getText().toString().trim());

        // RESULT_OK tells the caller that registration succeeded.
        setResult(RESULT_OK);

        finish();

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onError(ResponseException e) {
        // Clearing the guard lets the user retry the existence check after a failure.
        hasClicked = false;
        toastMessage(e.getMessage());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.iv_telephone_cancel_register, R.id.tv_countDown_register, R.id.iv_checkCode_cancel_register,
            R.id.iv_password_cancel_register, R.id.iv_password_show_register, R.id.btn_register, R.id.iv_checkCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_telephone_cancel_register:
                etTelephoneRegister.setText("");
                break;
            case R.id.tv_countDown_register:
                String telephone = etTelephoneRegister.getText().toString().trim();
                // Any value other than 60 means a countdown is running, e.g. 42 after 18 seconds,
                // so the tap is refused.
                if (countSeconds != 60) {
                    toastMessage("不能重复发送验证码");
                    return;
                }
                if (T2Utils.isEmpty(telephone)) {
                    toastMessage("请输入手机号");
                    return;
                }

                if (!T2Utils.isConnectNet(this)) {
                    toastMessage("请检查网络是否连接");
                    return;
                }
                // The countdown starts before the request goes out, so a second tap is refused at
                // once.
                startCheckCodeCountBack();
                presennter.getCheckCode(telephone);
                break;
            case R.id.iv_checkCode_cancel_register:
                etCheckCodeRegister.setText("");
                break;
            case R.id.iv_password_cancel_register:
                etPasswordRegister.setText("");
                break;
            case R.id.iv_password_show_register:
                isShowOrHide = !isShowOrHide;
                if (isShowOrHide) {
                    //切换为显示密码
                    etPasswordRegister.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordShowRegister.setImageResource(R.mipmap.login_password_visible);
                } else {
                    //切换为隐藏密码
                    etPasswordRegister.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordShowRegister.setImageResource(R.mipmap.login_password_invisible);
                }
                break;
            case R.id.btn_register:
                String telephoneRegister = etTelephoneRegister.getText().toString().trim();
                String checkCodeRegister = etCheckCodeRegister.getText().toString().trim();
                String passwordRegister = etPasswordRegister.getText().toString().trim();
                if (T2Utils.isEmpty(telephoneRegister)) {
                    toastMessage("请输入手机号");
                    return;
                }

                if (T2Utils.isEmpty(checkCodeRegister)) {
                    toastMessage("请输入验证码");
                    return;
                }

                if (T2Utils.isEmpty(passwordRegister)) {
                    toastMessage("请输入密码");
                    return;
                }


                // Length is counted on the trimmed text, so leading or trailing spaces do not
                // count toward the six.
                if (passwordRegister.length() < 6) {
                    toastMessage("请输入不小于6位的密码");
                    return;
                }

                T2Utils.md5(passwordRegister);

                // The flag is checked only after validation passes, so invalid input never sets
                // it; the check answer and onError clear it.
                if (hasClicked) {
                    return;
                }

                // Set just before the network call and cleared by check or onError.
                hasClicked = true;

                presennter.check(telephoneRegister);

                break;
            default:
                break;
        }
    }

    private Context mContext;

    /**
     * Sends the first tick to mCountHandler from the UI thread; each tick then schedules the next
     * one itself.
     */
    private void startCheckCodeCountBack() {
        mContext = this;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it uses the main
     * thread's looper and may touch the views.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick drops one second and reschedules itself 1000 ms later: from 60 it shows
            // 59秒 down to 0秒, and the tick after 0 comes 60 seconds after the first and resets the
            // count to 60.
            if (countSeconds > 0) {
                countSeconds--;
                tvCountDownRegister.setText(countSeconds + "秒");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                tvCountDownRegister.setText("请重新获取验证码");
            }
        }
    };

}
