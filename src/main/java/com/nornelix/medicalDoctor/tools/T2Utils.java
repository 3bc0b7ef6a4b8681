package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nornelix.commonlib.utils.MD5Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * String, date, network and hashing helpers.
 */
public class T2Utils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        // A string of spaces counts as not empty.
        return !isEmpty(text);
    }

    /**
     * md5 of the text as 32 lower-case hex digits (passwords are sent this way).
     */
    public static String md5(String text) {
        return MD5Util.md5(text);
    }

    /**
     * The date as yyyy-MM-dd.
     */
    public static String getDate(Date date) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The fixed
        // locale keeps the output independent of the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Current month, 1 to 12.
     */
    public static int getMonth() {
        // Calendar.MONTH is 0-based, with January as 0.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Current year, e.g. 2024.
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * True when an active network is connected.
     */
    public static boolean isConnectNet(Context context) {
        if (context == null) {
            return false;
        }
        // Uses the application context so that a passed activity is not held by the system
        // service.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which is reported as false. A network that is still
        // connecting is also false.
        return info != null && info.isConnected();
    }
}
