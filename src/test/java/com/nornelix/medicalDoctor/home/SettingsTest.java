/*
 * Covers the settings screen, reached after login and choosing the first community: switching the
 * doctor role, the company page, the update check and logout. The role test changes state on the
 * server, so its finally block switches the role back and waits until the stored flag says 全科
 * again. State is read through Preferences and MyConstants, which are shared across tests through
 * static members.
 */
package com.nornelix.medicalDoctor.home;

import static com.nornelix.medicalDoctor.AppRun.click;
import static com.nornelix.medicalDoctor.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.CompanyIntroduceActivity;
import com.nornelix.medicalDoctor.activity.LoginActivity;
import com.nornelix.medicalDoctor.activity.MainActivity;
import com.nornelix.medicalDoctor.activity.SettingActivity;
import com.nornelix.medicalDoctor.activity.SettingRoleActivity;
import com.nornelix.medicalDoctor.base.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Switch role, settings and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** 全科 → 专科 from the settings; the stored role follows the server's answer and the server keeps it. */
    @Test
    public void switchRole() {
        Activity setting = openSettings();
        assertEquals("全科医生", text(setting, R.id.tv_switch_role_setting));
        click(setting, R.id.lin_switch_role_setting);
        Activity role = AppRun.follow(setting);
        assertTrue(role instanceof SettingRoleActivity);
        assertEquals("切换至专科医生", text(role, R.id.tv_switch_role_setting_role));
        try {
            final Activity roleScreen = role;
            // A failed switch leaves the role as it was, so the next tap asks for the same switch.
            String secret = MyConstants.APP_SECRET;
            // settle runs the refused request to its end before the real secret is restored.
            MyConstants.setAppSecret("not-the-secret");
            click(role, R.id.tv_switch_role_setting_role);
            AppRun.settle();
            MyConstants.setAppSecret(secret);
            assertFalse(role.isFinishing());
            click(role, R.id.tv_switch_role_setting_role);
            // The second tap uses the real secret, so the switch succeeds and the role screen
            // finishes.
            assertTrue(AppRun.waitUntil(() -> roleScreen.isFinishing()));
            assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
            assertFalse(Preferences.getIsFullDoctor());
            // The home screen it goes to reads the role back from the server.
            Preferences.putIsFullDoctor(true);
            Activity main = AppRun.follow(role);
            assertTrue(main instanceof MainActivity);
            // The stored flag was set back to true just before, so this wait passes only once the
            // home screen has written the server's value over it.
            assertTrue(AppRun.waitUntil(() -> !Preferences.getIsFullDoctor()));
            role = AppRun.start(new Intent(main, SettingRoleActivity.class));
            assertEquals("专科医生", text(role, R.id.tv_current_role_setting_role));
        } finally {
            // If the role screen has finished, a new one is started so the switch back can be
            // tapped; the wait ends once the stored role is 全科 again.
            final Activity back = role.isFinishing() ? AppRun.start(new Intent(role, SettingRoleActivity.class)) : role;
            click(back, R.id.tv_switch_role_setting_role);
            assertTrue(AppRun.waitUntil(() -> Preferences.getIsFullDoctor()));
        }
    }

    /** 公司介绍 opens, 检查更新 runs; 退出登录 clears the login, keeps the phone and returns to the login screen. */
    @Test
    public void companyIntroduceAndLogout() {
        final Activity setting = openSettings();
        click(setting, R.id.lin_companyIntroduce_setting);
        Activity introduce = AppRun.follow(setting);
        assertTrue(introduce instanceof CompanyIntroduceActivity);
        assertEquals("公司介绍", text(introduce, R.id.tv_main_title));

        click(setting, R.id.lin_updateVersion_setting);
        // The user id is read before logout so it can be compared with the previous-user id that
        // logout keeps.
        String userId = Preferences.getUserid();
        click(setting, R.id.btn_exitLogin_setting);
        // Logout first asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        AppRun.idle();
        Intent next = Shadows.shadowOf(setting).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK on the login intent removes the settings and main screens from the back
        // stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Preferences.getIsLogined());
        // Logout clears the login flag and the stored server URL, and sets the active server URL
        // back to the route server.
        assertEquals("", Preferences.getServerUrl());
        assertEquals(userId, Preferences.getPreUserId());
        assertEquals(MyConstants.ROUTE_SERVER_URL, MyConstants.SERVER_URL);
        Activity login = AppRun.follow(setting);
        // The phone used by the test login stays in the login field.
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.et_login_account)).getText().toString());
    }

    private static Activity openSettings() {
        Activity main = AppRun.logIn();
        AppRun.chooseCommunity(main, 0);
        click(main, R.id.tv_setting_main);
        Activity setting = AppRun.follow(main);
        assertTrue(setting instanceof SettingActivity);
        return setting;
    }
}
