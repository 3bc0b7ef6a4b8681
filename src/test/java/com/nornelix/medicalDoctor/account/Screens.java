package com.nornelix.medicalDoctor.account;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelix.commonlib.http.RouteHttpClient;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.tools.T2Utils;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/** Small drivers shared by the account tests: typing, clicking, toasts and a fresh account. */
final class Screens {
    /**
     * Shared by all calls in the JVM, so two numbers made in one run differ in their last four
     * digits.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private Screens() {
    }

    /** The text of the latest toast, plain or with a custom TextView (the screens' toastMessage). */
    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast with a custom view holds its text in that view, not in the text the shadow
        // records.
        if (t != null && t.getView() instanceof TextView) {
            return ((TextView) t.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view and waits until the latest toast says {@code expected}; returns what it says. */
    static String clickForToast(Activity a, int id, String expected) {
        a.findViewById(id).performClick();
        return awaitToast(expected);
    }

    /** Waits until the latest toast says {@code expected}; returns what it says. */
    static String awaitToast(final String expected) {
        // The result is ignored. On timeout the actual toast is returned, so the caller's
        // assertEquals shows what appeared.
        AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(lastToast());
            }
        });
        return lastToast();
    }

    /** Clicks the view and waits until the activity has started another one, or a toast appeared. */
    static void clickForNext(final Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns after 10 s without failing if nothing starts; callers check what follow gives
        // them.
        AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(a).peekNextStartedActivity() != null;
            }
        });
    }

    /** A phone number no other test uses. */
    static String freshPhone() {
        // 3 + 4 + 4 = 11 digits. For example, micro-time 123456789 gives 6789 and sequence 1 gives
        // 0001, so the result is 13967890001.
        return String.format("139%04d%04d", (System.nanoTime() / 1000) % 10000, SEQ.incrementAndGet() % 10000);
    }

    /** Makes an approved doctor account on the stand-in server (what registering ends in) and returns its phone. */
    static String newDoctor(String password) {
        // Starts the server and sets its URL before the first client call below.
        AppRun.server();
        String phone = freshPhone();
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("telephone", phone);
        RouteHttpClient.getProxy().getCheckCode(fields).toBlocking().first();
        fields.put("ver_code", AppRun.server().lastCode(phone));
        fields.put("password", T2Utils.md5(password));
        BaseResponse r = RouteHttpClient.getProxy().registerPerson(fields).toBlocking().first();
        // Both the register answer and the approval must succeed; either one failing stops the
        // setup with the server's message.
        if (!r.isSuccess() || !AppRun.server().approveDoctor(phone)) {
            throw new IllegalStateException("register failed: " + r.getMsg());
        }
        return phone;
    }
}
