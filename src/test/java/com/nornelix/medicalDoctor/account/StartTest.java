package com.nornelix.medicalDoctor.account;

import android.app.Activity;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.LoginActivity;
import com.nornelix.medicalDoctor.activity.MainActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.tools.ActivityStack;
import com.nornelix.medicalDoctor.tools.T2Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start routing and application start-up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startRoutesByStoredLoginAndAppSetsUp() {
        // Read before launching, because the activity stack outlives a single launch. Only the two
        // activities this launch adds are checked.
        int before = ActivityStack.size();
        Activity first = AppRun.launch();
        assertTrue("nobody logged in → login screen", first instanceof LoginActivity);
        // Push registered, its device token stored; the stack tracked Welcome and Login.
        assertFalse(T2Utils.isEmpty(Preferences.getDeviceToken()));
        assertEquals(before + 2, ActivityStack.size());

        // logIn leaves a stored login behind. The second launch depends on it to skip the login
        // screen.
        AppRun.logIn();
        // The login as the app keeps it once a community server is chosen (the community step writes these).
        Preferences.putServerUrl(AppRun.server().baseUrl());
        Preferences.putAppSecret(MyConstants.ROUTE_APP_SECRET);
        final Activity second = AppRun.launch();
        assertTrue("stored login → main screen", second instanceof MainActivity);
        // The URL written above must equal the app's constant, or the restored session would reach
        // another server.
        assertEquals(AppRun.server().baseUrl(), MyConstants.SERVER_URL);
        // The restored session works: home data loads and the push token reaches the server.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "陈明".equals(AppRun.text(second, R.id.tv_name_main))
                        && Preferences.getDeviceToken().equals(AppRun.server().pushToken(Preferences.getUserid()));
            }
        }));
    }
}
