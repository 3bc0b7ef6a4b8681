package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.os.PowerManager;

/**
 * Device helpers.
 */
public class SystemUtil {

    /**
     * Screen-on time given to an incoming notification, in milliseconds.
     */
    private static final long WAKE_TIME = 10 * 1000L;

    /**
     * Turns the screen on for a short while (e.g. for an incoming push). Needs the WAKE_LOCK
     * permission; without it nothing happens.
     */
    @SuppressWarnings("deprecation")
    public static void wakeup(Context context) {
        if (context == null) {
            return;
        }
        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // When the screen is already on, no wake lock is taken.
        if (pm == null || pm.isScreenOn()) {
            return;
        }
        try {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, rather than only keeping it
            // on.
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "medicalDoctor:wakeup");
            // Released automatically after WAKE_TIME.
            wakeLock.acquire(WAKE_TIME);
        } catch (SecurityException e) {
            // Without the WAKE_LOCK permission, acquiring throws SecurityException. It is logged
            // and the screen stays off.
            e.printStackTrace();
        }
    }
}
