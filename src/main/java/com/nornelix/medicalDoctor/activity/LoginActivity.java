/*
 * Login screen: takes a phone number and password, rejects either when empty, hashes the password
 * with T2Utils.md5 and passes both to a LoginControl.Presenter. The view callbacks onSuccess and
 * onError receive the outcome. onSuccess stores phone, user id and token in Preferences and opens
 * MainActivity, while onError re-enables login and shows the message. The hasClicked flag stops
 * repeat login calls while one is pending. Both initView and onResume point MyConstants at the
 * route server URL and the doctor app secret before any request is made.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.MySpiRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.LoginControl;
import com.nornelix.medicalDoctor.tools.SoftHideKeyBoardUtil;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.medicalDoctor.tools.VideoUtils;
import com.nornelix.model.LoginBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页
 */
public class LoginActivity extends BaseMvpActivity<LoginControl.Presenter> implements LoginControl.IView {
    /**
     * Holds the instance most recently passed through initView.
     */
    public static LoginActivity loginActivity;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.iv_login_account_cancel)
    ImageView ivLoginAccountCancel;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_login_password_cancel)
    ImageView ivLoginPasswordCancel;
    @BindView(R.id.iv_login_password_show)
    ImageView ivLoginPasswordShow;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;
    View viewSpiLoginCommunity;
    private List<String> communityList = new ArrayList<String>();
    /**
     * True while the password is shown as plain text; each tap on the eye icon flips it.
     */
    private boolean isShowOrHide;
    /**
     * Created together with toast on the first toastMessage call and reused on later calls.
     */
    private TextView inflate;
    private Toast toast;
    private RecyclerView rvSpinner;
    private MySpiRVAdapter mySpiRVAdapter;
    private PopupWindow popupwindow;
    private View customView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        SoftHideKeyBoardUtil.assistActivity(this);
        loginActivity = this;
        // Sets the global server URL and app secret before any login request can be sent from this
        // screen.
        MyConstants.setServerUrl(MyConstants.ROUTE_SERVER_URL);
        MyConstants.setAppSecret(MyConstants.DOCTOR_APP_SECRET);
        // Binding comes before the Preferences lookup, because the account field is written right
        // after.
        ButterKnife.bind(this);
        // Prefills the account with the phone saved by an earlier onSuccess; an empty value leaves
        // the field as laid out.
        String phone = Preferences.getPhone();
        if (T2Utils.isNotEmpty(phone)) {
            etLoginAccount.setText(phone);
        }
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field has text; setText("") from the
                // clear button also fires this watcher, so the icon hides itself again.
                if ("".equals(s.toString())) {
                    ivLoginPasswordCancel.setVisibility(View.GONE);
                } else {
                    ivLoginPasswordCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(s.toString())) {
                    ivLoginAccountCancel.setVisibility(View.GONE);
                } else {
                    ivLoginAccountCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Fills communityList with eight entries, "项目0" through "项目7".
        for (int i = 0; i < 8; i++) {
            communityList.add("项目" + i);
        }
    }

    /**
     * Accepts only 11-character strings whose opening digits match one of the listed prefixes
     * followed by eight digits; for example "13812345678" matches through 13[0-9], while
     * "15412345678" fails because 15 may not be followed by 4.
     */
    public static boolean isCellphone(String str) {
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_login_account_cancel, R.id.iv_login_password_cancel, R.id.iv_login_password_show, R.id.btn_login,
            R.id.tv_forgetPassword_login, R.id.tv_register_login})
    public void onViewClicked(View view) {
        // Both stay null unless the login branch runs.
        String account = null;
        String password = null;
        switch (view.getId()) {
            case R.id.iv_login_account_cancel:
                etLoginAccount.setText("");
                break;
            case R.id.iv_login_password_cancel:
                etLoginPassword.setText("");
                break;
            case R.id.iv_login_password_show:
                isShowOrHide = !isShowOrHide;
                if (isShowOrHide) {
                    // HideReturnsTransformationMethod shows the characters and
                    // PasswordTransformationMethod masks them; the icon is swapped to match the
                    // new state.
                    etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLoginPasswordShow.setImageResource(R.mipmap.login_password_visible);
                } else {
                    etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLoginPasswordShow.setImageResource(R.mipmap.login_password_invisible);
                }
                break;
            case R.id.btn_login:
                // Both values are trimmed, so an entry made only of spaces reaches the emptiness
                // checks below as an empty string.
                account = etLoginAccount.getText().toString().trim();
                password = etLoginPassword.getText().toString().trim();
                if (T2Utils.isEmpty(account)) {
                    UsefulToast.showToast(LoginActivity.this, "请输入手机号");
                    return;
                } else if (T2Utils.isEmpty(password)) {
                    UsefulToast.showToast(LoginActivity.this, "请输入密码");
                    return;
                }
                // Only the md5 of the trimmed password goes to the presenter.
                password = T2Utils.md5(password);
                LogUtils.e("SERVER_URL", MyConstants.SERVER_URL);
                // The empty-field returns above happen before this guard, so a rejected tap leaves
                // hasClicked false; once it is set, taps return here until onError or onResume
                // clears it.
                if (hasClicked) return;
                hasClicked = true;
                presennter.login(account, password);
                break;
            case R.id.tv_forgetPassword_login:
                startActivity(ForgetPasswordActivity.class, this);
                break;
            case R.id.tv_register_login:
                startActivity(RegisterActivity.class, this);
                break;
            default:
                break;
        }
    }

    /**
     * The first call inflates the custom layout, centres it and shows it; later calls only replace
     * the text and show the same Toast again.
     */
    private void toastMessage(String msg) {
        if (toast == null) {
            inflate = (TextView) getLayoutInflater().inflate(R.layout.toast_layout, null);
            inflate.setText(msg);
            toast = new Toast(LoginActivity.this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(inflate);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            inflate.setText(msg);
            toast.show();
        }
    }

    /**
     * Set just before presennter.login; onSuccess does not clear it.
     */
    private boolean hasClicked = false;

    @Override
    public void updateStatusSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        // The phone is read again from the field, and this stored value is what initView and
        // onResume prefill next time.
        Preferences.putPhone(etLoginAccount.getText().toString().trim());
        Preferences.putUserid(loginBean.getUserId());
        Preferences.putToken(loginBean.getToken());
        turnToActivity(MainActivity.class);
    }

    @Override
    public void onError(ResponseException e) {
        // Clearing the flag lets the user tap login again after a failure.
        hasClicked = false;
        UsefulToast.showToast(LoginActivity.this, e.getMessage());
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter receives viewProxy.proxy(LoginControl.IView.class) rather than the
        // activity itself, and the result is cast unchecked to P.
        return (P) new LoginControl.Presenter(viewProxy.proxy(LoginControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so the account field shows the latest saved phone.
        String phone = Preferences.getPhone();
        if (T2Utils.isNotEmpty(phone)) {
            etLoginAccount.setText(phone);
        }
        // Resetting here lets a returning user log in again even if the last attempt succeeded.
        hasClicked = false;
        VideoUtils.getInstance().setCancall(false);
        // Re-applied on every resume, not only when the screen is first created.
        MyConstants.setServerUrl(MyConstants.ROUTE_SERVER_URL);
        MyConstants.setAppSecret(MyConstants.DOCTOR_APP_SECRET);
    }
}
