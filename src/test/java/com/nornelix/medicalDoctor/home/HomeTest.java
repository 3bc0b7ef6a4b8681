/*
 * Drives MainActivity under Robolectric through AppRun: log in, pick a community from the dialog
 * shown after login, then check the header, the stored Preferences and the work status. Work
 * status goes through chooseState, which taps the status label, clicks a row of the latest
 * AlertDialog and waits until Preferences holds the expected state. The tests share server state
 * and static settings, so setBusyThenOffDuty puts the status back to on duty and
 * failedCommunityListDoesNotBlock restores MyConstants.ROUTE_SERVER_URL, each in a finally block.
 */
package com.nornelix.medicalDoctor.home;

import static com.nornelix.medicalDoctor.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.MainActivity;
import com.nornelix.medicalDoctor.base.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Home dashboard, work status and the community server step MainActivity runs after login. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** After login the doctor picks a community; the header then shows the doctor. */
    @Test
    public void dashboardShowsDoctorAfterCommunityChoice() {
        Activity main = AppRun.logIn();
        assertTrue(main instanceof MainActivity);
        // Before a community is chosen, Preferences holds no server URL yet.
        assertEquals("", Preferences.getServerUrl());
        assertEquals("[请选择社区, 东城区, 西城区, 更多]",
                AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());

        AppRun.chooseCommunity(main, 0);

        assertEquals("陈明", text(main, R.id.tv_name_main));
        assertEquals("仁和社区卫生服务中心", text(main, R.id.tv_hospital_main));
        // Choosing the first community moves the app to the test server: its base URL is stored in
        // Preferences and in the static MyConstants.SERVER_URL, and the doctor's login data is
        // stored alongside.
        assertEquals(AppRun.server().baseUrl(), Preferences.getServerUrl());
        assertEquals(Preferences.getServerUrl(), MyConstants.SERVER_URL);
        assertTrue(Preferences.getAppSecret().length() > 0);
        assertEquals("陈明", Preferences.getDoctorname());
        assertTrue(Preferences.getIsFullDoctor());
        assertEquals("上班", text(main, R.id.tv_status_main));
    }

    /** Busy, then off duty; Preferences follow and the server keeps the state. */
    @Test
    public void setBusyThenOffDuty() {
        final Activity main = AppRun.logIn();
        AppRun.chooseCommunity(main, 0);
        try {
            // Row 1 of the status dialog gives state 2; the calls below use row 2 for state 3 and
            // row 0 for state 1.
            chooseState(main, 1, 2);
            assertEquals("忙碌", text(main, R.id.tv_status_main));
            // A fresh home screen reads the state back from the server.
            Preferences.putWorkState(1);
            final Activity again = AppRun.start(new Intent(main, MainActivity.class));
            AppRun.waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return "忙碌".equals(text(again, R.id.tv_status_main));
                }
            });
            assertEquals(2, Preferences.getWorkState());
            chooseState(again, 2, 3);
            assertEquals("下班", text(again, R.id.tv_status_main));
        } finally {
            // Resets to row 0, state 1, so later tests, such as the dashboard one that expects 上班,
            // start on duty.
            chooseState(main, 0, 1);
        }
    }

    /** A failed community list leaves the doctor on the login server with the home data loaded. */
    @Test
    public void failedCommunityListDoesNotBlock() {
        String route = MyConstants.ROUTE_SERVER_URL;
        Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.et_login_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        try {
            // Waits until login has queued MainActivity, so the route URL is changed only after
            // login has finished with the original one.
            AppRun.waitUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
            // The route now points at port 1 on the loopback address, so the community list
            // request made by the new MainActivity fails.
            MyConstants.ROUTE_SERVER_URL = "http://127.0.0.1:1/";
            final Activity main = AppRun.follow(login);
            AppRun.waitUntil(() -> text(main, R.id.tv_name_main).length() > 0);
            assertEquals("陈明", text(main, R.id.tv_name_main));
            // With no community chosen, the stored server URL stays the route URL saved before the
            // change.
            assertEquals(route, Preferences.getServerUrl());
        } finally {
            // ROUTE_SERVER_URL is a static shared by every test in the process, so it is restored
            // even when an assertion fails.
            MyConstants.ROUTE_SERVER_URL = route;
        }
    }

    private static void chooseState(final Activity main, int item, final int state) {
        main.findViewById(R.id.tv_status_main).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        // waitUntil reports whether the condition came true, so asserting its result makes a
        // missed state change fail here.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preferences.getWorkState() == state;
            }
        }));
    }
}
