/*
 * Drives the account screens end to end under Robolectric: each test launches the app through
 * AppRun, types into fields by view id, taps buttons, and checks either the toast shown or the
 * next activity opened. submitLogin is the shared login step, used both for the plain login and to
 * prove that a changed password works. Tests that need their own account create one with
 * Screens.newDoctor. They read the verification code from the test server with
 * AppRun.server().lastCode, so the code typed is the one sent to that phone.
 */
package com.nornelix.medicalDoctor.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.ForgetPasswordActivity;
import com.nornelix.medicalDoctor.activity.LoginActivity;
import com.nornelix.medicalDoctor.activity.MainActivity;
import com.nornelix.medicalDoctor.activity.MineActivity;
import com.nornelix.medicalDoctor.activity.ModifyPasswordActivity;
import com.nornelix.medicalDoctor.activity.RegisterActivity;
import com.nornelix.medicalDoctor.activity.SettingActivity;
import com.nornelix.medicalDoctor.base.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.nornelix.medicalDoctor.account.Screens.clickForNext;
import static com.nornelix.medicalDoctor.account.Screens.clickForToast;
import static com.nornelix.medicalDoctor.AppRun.text;
import static com.nornelix.medicalDoctor.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in, register (phone and code), forgotten password, change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Logs in on a shown login screen; returns the screen it opens (or the login screen). */
    static Activity submitLogin(Activity login, String phone, String password) {
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_password, password);
        // clickForNext is used here instead of clickForToast because a correct login leaves the
        // screen instead of showing a toast.
        clickForNext(login, R.id.btn_login);
        return AppRun.follow(login);
    }

    @Test
    public void logIn() {
        // Each step clears exactly one failing condition, so each toast comes from the next rule
        // in turn: empty phone, then empty password, then a wrong password for a known number.
        Activity login = AppRun.launch();
        type(login, R.id.et_login_account, "");
        assertEquals("请输入手机号", clickForToast(login, R.id.btn_login, "请输入手机号"));
        type(login, R.id.et_login_account, "13800000001");
        type(login, R.id.et_login_password, "");
        assertEquals("请输入密码", clickForToast(login, R.id.btn_login, "请输入密码"));
        type(login, R.id.et_login_password, "654321");
        assertEquals("账号或密码错误", clickForToast(login, R.id.btn_login, "账号或密码错误"));

        // The right password for the same number reaches the main screen and stores the session:
        // the user id, a non-empty token and the phone as typed.
        Activity main = submitLogin(login, "13800000001", "123456");
        assertTrue(main instanceof MainActivity);
        assertEquals("doc10010001", Preferences.getUserid());
        assertFalse(Preferences.getToken().isEmpty());
        assertEquals("13800000001", Preferences.getPhone());
    }

    @Test
    public void registerStepOne() {
        Activity login = AppRun.launch();
        login.findViewById(R.id.tv_register_login).performClick();
        Activity register = AppRun.follow(login);
        assertTrue(register instanceof RegisterActivity);
        // The number from freshPhone is reused below as the key for reading back the code the test
        // server sent.
        String phone = Screens.freshPhone();

        assertEquals("请输入手机号", clickForToast(register, R.id.tv_countDown_register, "请输入手机号"));
        type(register, R.id.et_telephone_register, phone);
        // The active network is saved and then set to null so the app sees no connection; it is
        // put back before the next tap so that tap can send a code.
        ConnectivityManager net = (ConnectivityManager) register.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        Shadows.shadowOf(net).setActiveNetworkInfo(null);
        assertEquals("请检查网络是否连接", clickForToast(register, R.id.tv_countDown_register, "请检查网络是否连接"));
        Shadows.shadowOf(net).setActiveNetworkInfo(online);
        assertEquals("发送成功", clickForToast(register, R.id.tv_countDown_register, "发送成功"));
        // Right after sending, the countdown label reads 59秒 and a second tap is refused; after
        // 60000 ms of idle time the label reads 请重新获取验证码.
        assertEquals("59秒", text(register, R.id.tv_countDown_register));
        assertEquals("不能重复发送验证码", clickForToast(register, R.id.tv_countDown_register, "不能重复发送验证码"));
        AppRun.idleFor(60000);
        assertEquals("请重新获取验证码", text(register, R.id.tv_countDown_register));

        // The code is taken from the test server's record for this phone, not from anything on the
        // screen.
        String code = AppRun.server().lastCode(phone);
        type(register, R.id.et_checkCode_register, code);
        // Five characters trip the six-character minimum; abc123 has six and passes.
        type(register, R.id.et_password_register, "12345");
        assertEquals("请输入不小于6位的密码", clickForToast(register, R.id.btn_register, "请输入不小于6位的密码"));
        type(register, R.id.et_password_register, "abc123");
        clickForNext(register, R.id.btn_register);
        // Registration does not finish on this screen: the tap starts MineActivity, and the whole
        // form travels in its extras under the flag register.
        Intent next = Shadows.shadowOf(register).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("flag"));
        assertEquals(phone, next.getStringExtra("telephone"));
        assertEquals(code, next.getStringExtra("ver_code"));
        assertEquals("abc123", next.getStringExtra("password"));
    }

    @Test
    public void forgottenPassword() {
        // newDoctor returns the phone of an account whose password is old123.
        String phone = Screens.newDoctor("old123");
        Activity login = AppRun.launch();
        login.findViewById(R.id.tv_forgetPassword_login).performClick();
        Activity forget = AppRun.follow(login);
        assertTrue(forget instanceof ForgetPasswordActivity);

        type(forget, R.id.et_telephone_forget_password, phone);
        assertEquals("发送成功", clickForToast(forget, R.id.tv_countDown_forget_password, "发送成功"));
        type(forget, R.id.et_checkCode_forget_password, AppRun.server().lastCode(phone));
        type(forget, R.id.et_password_forget_password, "new456");
        assertEquals("修改成功", clickForToast(forget, R.id.btn_forget_password, "修改成功"));
        // On success the forget screen both toasts 修改成功 and finishes itself.
        assertTrue(forget.isFinishing());
        // Only a salted hash of the new password is kept on the device.
        assertTrue(Preferences.getPassword(), Preferences.getPassword().matches("[A-Za-z0-9+/=]{24}:[A-Za-z0-9+/=]{44}"));

        // The login screen is still usable once the forget screen finishes, and it accepts the new
        // password.
        assertTrue(submitLogin(login, phone, "new456") instanceof MainActivity);
    }

    @Test
    public void changePasswordFromSettings() {
        String phone = Screens.newDoctor("old123");
        Activity main = AppRun.logIn(phone, "old123");
        main.findViewById(R.id.tv_setting_main).performClick();
        Activity setting = AppRun.follow(main);
        assertTrue(setting instanceof SettingActivity);
        setting.findViewById(R.id.lin_modifyPassword_setting).performClick();
        Activity modify = AppRun.follow(setting);
        assertTrue(modify instanceof ModifyPasswordActivity);
        // The modify screen prefills the logged-in phone; a seven-digit number is then rejected as
        // malformed before any code is sent.
        assertEquals(phone, text(modify, R.id.et_telephone_forget_password));
        type(modify, R.id.et_telephone_forget_password, "1380000");
        assertEquals("请输入正确的手机号", clickForToast(modify, R.id.tv_countDown_forget_password, "请输入正确的手机号"));
        type(modify, R.id.et_telephone_forget_password, phone);

        assertEquals("发送成功", clickForToast(modify, R.id.tv_countDown_forget_password, "发送成功"));
        type(modify, R.id.et_checkCode_forget_password, AppRun.server().lastCode(phone));
        type(modify, R.id.et_password_forget_password, "new789");
        clickForNext(modify, R.id.btn_forget_password);
        // A successful change leads back to the login screen instead of showing a toast, so the
        // doctor has to log in again.
        Activity login = AppRun.follow(modify);
        assertTrue(login instanceof LoginActivity);

        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_password, "old123");
        // The old password is refused and the new one accepted, which shows that the change
        // reached the server.
        assertEquals("账号或密码错误", clickForToast(login, R.id.btn_login, "账号或密码错误"));
        Activity shown = submitLogin(login, phone, "new789");
        // lastToast is the failure message, so a refused login reports the toast the app actually
        // showed.
        assertTrue(Screens.lastToast(), shown instanceof MainActivity);
    }
}
