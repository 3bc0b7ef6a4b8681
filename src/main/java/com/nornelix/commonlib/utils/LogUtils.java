package com.nornelix.commonlib.utils;

import android.util.Log;

/**
 * Log wrapper that accepts null tags and messages.
 */
public class LogUtils {

    /**
     * Set to false to silence the app's logging.
     */
    private static final boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns null into "null", which Log accepts where it would not accept a
            // null tag or message.
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }
}
