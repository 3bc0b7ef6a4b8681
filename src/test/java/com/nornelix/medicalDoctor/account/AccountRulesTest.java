/*
 * Drives the login, forgot-password and register screens under Robolectric against the server
 * AppRun starts. Each rule is checked either by the toast the screen shows or by a direct
 * RouteHttpClient call. Screens.clickForToast clicks a view and polls until the named toast
 * appears, then returns whatever the latest toast says, so a timeout still reports the actual
 * text. The sign test swaps the global app secret and puts it back in finally. The session test
 * writes token, server URL and secret into Preferences before launching again.
 */
package com.nornelix.medicalDoctor.account;

import android.app.Activity;
import android.content.Intent;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.http.RouteHttpClient;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.LoginActivity;
import com.nornelix.medicalDoctor.activity.MainActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.tools.T2Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static com.nornelix.medicalDoctor.account.Screens.clickForToast;
import static com.nornelix.medicalDoctor.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The server rules the account jobs rest on: codes, duplicate phone, sign and session. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void forgetNeedsTheRequestedCode() {
        // A fresh, approved account with a known password, so a password change slipping through
        // would show in the final login.
        String phone = Screens.newDoctor("old123");
        Activity login = AppRun.launch();
        login.findViewById(R.id.tv_forgetPassword_login).performClick();
        Activity forget = AppRun.follow(login);
        type(forget, R.id.et_telephone_forget_password, phone);
        type(forget, R.id.et_password_forget_password, "new456");
        // Order matters: with no code typed the first toast shows; a code typed before any was
        // requested gives the second; requesting one through the countdown view succeeds; after
        // that, the typed code does not match the one the server issued.
        assertEquals("请输入验证码", clickForToast(forget, R.id.btn_forget_password, "请输入验证码"));
        type(forget, R.id.et_checkCode_forget_password, "000000");
        assertEquals("请先获取验证码", clickForToast(forget, R.id.btn_forget_password, "请先获取验证码"));
        assertEquals("发送成功", clickForToast(forget, R.id.tv_countDown_forget_password, "发送成功"));
        assertEquals("验证码错误", clickForToast(forget, R.id.btn_forget_password, "验证码错误"));
        // The old password still logs in, so none of the refused submissions changed it.
        assertTrue(AccountTest.submitLogin(login, phone, "old123") instanceof MainActivity);
    }

    @Test
    public void registeredPhoneIsRefused() {
        Activity login = AppRun.launch();
        login.findViewById(R.id.tv_register_login).performClick();
        Activity register = AppRun.follow(login);
        // The phone AppRun.logIn uses for the seeded doctor, so it is already registered.
        type(register, R.id.et_telephone_register, "13800000001");
        type(register, R.id.et_checkCode_register, "123456");
        type(register, R.id.et_password_register, "abc123");
        assertEquals("该账号已注册!请直接登录!", clickForToast(register, R.id.btn_register, "该账号已注册!请直接登录!"));
        // After the refusal the register screen closes itself.
        assertTrue(register.isFinishing());

        // The server's register call (the profile's submit) refuses the phone too, even with a valid code.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("telephone", "13800000002");
        // Requesting a code first makes the server hold one for this phone, which lastCode reads
        // back; the refusal below is then about the phone, not the code.
        RouteHttpClient.getProxy().getCheckCode(fields).toBlocking().first();
        fields.put("ver_code", AppRun.server().lastCode("13800000002"));
        // The password goes out as its MD5, as Screens.newDoctor sends it.
        fields.put("password", T2Utils.md5("abc123"));
        BaseResponse r = RouteHttpClient.getProxy().registerPerson(fields).toBlocking().first();
        assertEquals("该账号已注册,请直接登录", r.getMsg());
    }

    @Test
    public void badSignIsRefused() {
        Activity login = AppRun.launch();
        // The secret is a mutable static used to sign every request; keeping the old value lets
        // finally restore it so later tests sign correctly.
        String secret = MyConstants.ROUTE_APP_SECRET;
        MyConstants.ROUTE_APP_SECRET = "not-the-secret";
        try {
            type(login, R.id.et_login_account, "13800000001");
            type(login, R.id.et_login_password, "123456");
            // Requests are now signed with the wrong secret, so the server answers with the sign
            // error instead of logging in.
            assertEquals("签名错误,请求无效", clickForToast(login, R.id.btn_login, "签名错误,请求无效"));
        } finally {
            MyConstants.ROUTE_APP_SECRET = secret;
        }
    }

    @Test
    public void secondLoginMakesFirstTokenStale() {
        AppRun.logIn();
        // Token from the first login of this account.
        String stale = Preferences.getToken();
        Activity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(AccountTest.submitLogin(login, "13800000001", "123456") instanceof MainActivity);
        // A second login of the same account issues a new token.
        assertNotEquals(stale, Preferences.getToken());

        // Puts back the first token together with the server URL and secret, so launch takes the
        // stored-login route carrying an outdated session.
        Preferences.putToken(stale);
        Preferences.putServerUrl(AppRun.server().baseUrl());
        Preferences.putAppSecret(MyConstants.ROUTE_APP_SECRET);
        assertTrue(AppRun.launch() instanceof MainActivity);
        // A request made with the stale token is refused and the app shows the expired-login
        // toast.
        assertEquals("登录已失效,请重新登录", Screens.awaitToast("登录已失效,请重新登录"));
    }
}
