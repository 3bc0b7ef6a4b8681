/*
 * Validates the activity and the number, wraps the trimmed number in a tel: URI and hands the
 * intent to start, which shows a toast when no app can handle it. dial always uses the dial
 * action; dialPhono uses the call action only when the call permission is already granted. The
 * single instance holds no state.
 */
package com.nornelix.commonlib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * Starts phone calls.
 */
public class UtilDialPhone {

    private static UtilDialPhone instance;

    /**
     * Lazy singleton; synchronized so two threads calling it for the first time at once still get
     * one instance.
     */
    public static synchronized UtilDialPhone getInstance() {
        if (instance == null) {
            instance = new UtilDialPhone();
        }
        return instance;
    }

    /**
     * Opens the dialer with the number filled in; the user presses call.
     */
    public void dial(Activity activity, String phone) {
        if (activity == null) {
            return;
        }
        // Blank or whitespace-only numbers stop here with a toast, so an empty tel: URI is not
        // started.
        if (phone == null || phone.trim().length() == 0) {
            UsefulToast.showToast(activity, "电话号码为空");
            return;
        }
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
    }

    /**
     * Calls the number directly when the CALL_PHONE permission is granted, otherwise opens the
     * dialer like dial.
     */
    public void dialPhono(Activity activity, String phone) {
        if (activity == null) {
            return;
        }
        if (phone == null || phone.trim().length() == 0) {
            UsefulToast.showToast(activity, "电话号码为空");
            return;
        }
        // Starting ACTION_CALL without CALL_PHONE throws a SecurityException, so the action falls
        // back to ACTION_DIAL when the permission is missing.
        String action = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        start(activity, new Intent(action, Uri.parse("tel:" + phone.trim())));
    }

    private void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UsefulToast.showToast(activity, "无法拨打电话");
        }
    }
}
