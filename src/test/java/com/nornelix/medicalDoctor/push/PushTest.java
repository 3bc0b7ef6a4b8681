/*
 * Drives the push layer the way a tapped notification or a vendor broadcast would, checks which
 * screens open, and checks that the device token reaches the server. payload builds the message
 * that both entry points receive. After each delivery, startedScreens drains the recorded screen
 * starts, so each assertion sees only the screens that one message started.
 */
package com.nornelix.medicalDoctor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.call.VideoCallTest;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Notification tap routing, the push device token path. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static String payload(int type) {
        // The custom field holds a JSON string rather than an object, so its quotes are escaped
        // twice; for type 3 the parsed custom value is the text {"type":3}.
        return "{\"msg_id\":\"m" + type + "\",\"body\":{\"title\":\"通知\",\"text\":\"内容\",\"custom\":\"{\\\"type\\\":" + type + "}\"}}";
    }

    /** The screens started since the last call, oldest first, by simple class name; shows the newest as the system would. */
    private static List<String> startedScreens() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        // The newest intent is peeked before the drain, because getNextStartedActivity removes
        // each intent it returns.
        Intent newest = shadowOf(app).peekNextStartedActivity();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Inserting at index 0 reverses the drain order into the oldest-first list. The regex
            // keeps only the text after the last dot, so .activity.MainActivity becomes
            // MainActivity.
            names.add(0, next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        if (newest != null) {
            // Only the newest screen is really created, so the screen a message leads to runs as
            // it would on a device.
            AppRun.start(newest);
        }
        return names;
    }

    @Test
    public void notificationTapOpensScreenByType() throws Exception {
        AppRun.logIn();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop the start-up screens
        }
        // The array is indexed by type: index 0 is unused, and a null entry skips that type. A
        // routed tap starts MainActivity first and the target last, so type 1 expects MainActivity
        // at both ends.
        String[] expected = {null, "MainActivity", "MonitorActivity", "MonitorActivity", "ConsultationManageActivity",
                null, "PersonAccountActivity", "PersonAccountActivity", "PersonAccountActivity"};
        for (int type = 1; type <= 8; type++) {
            if (expected[type] == null) {
                continue;
            }
            PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage(new JSONObject(payload(type))));
            List<String> shown = startedScreens();
            assertEquals("type " + type, "MainActivity", shown.get(0));
            assertEquals("type " + type, expected[type], shown.get(shown.size() - 1));

            // the Meizu channel broadcasts the same payload to MeizuReceiver
            app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE").addCategory(app.getPackageName())
                    .setPackage(app.getPackageName()).putExtra("message", payload(type)));
            AppRun.idle();
            // The broadcast path must start exactly the same sequence of screens as the click
            // handler.
            assertEquals("meizu type " + type, startedScreens().toString(), shown.toString());
        }
        // Type 11 has no entry in the table and must start nothing.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage(new JSONObject(payload(11))));
        assertTrue(startedScreens().isEmpty());
    }

    @Test
    public void deviceTokenReachesServer() {
        VideoCallTest.logInToCommunity();
        final String token = Preferences.getDeviceToken();
        assertFalse(token.isEmpty());
        assertEquals(token, PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId());
        final String userId = Preferences.getUserid();
        // The upload is asynchronous, so the server's record for this user is polled until it
        // equals the local token.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token.equals(AppRun.server().pushToken(userId));
            }
        }));
    }
}
