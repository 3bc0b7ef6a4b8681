/* Stand-in for the Umeng common SDK class of this name (not served by any registry); members the app calls only. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Start-up configuration of the Umeng SDKs. No statistics service is reached: it only logs when
 * logging is on.
 */
public class UMConfigure {

    private static final String TAG = "UMConfigure";

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sLogEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        if (sLogEnabled) {
            Log.d(TAG, "init " + context.getPackageName() + " deviceType=" + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }
}
