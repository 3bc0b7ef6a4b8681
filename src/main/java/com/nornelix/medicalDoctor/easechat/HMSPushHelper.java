package com.nornelix.medicalDoctor.easechat;

import android.app.Application;
import android.util.Log;

/**
 * Huawei (HMS) push for the chat service. The HMS agent is not part of this build, so initHMSAgent
 * only records that it was asked for; chat push falls back to the other channels.
 */
public class HMSPushHelper {

    private static HMSPushHelper instance;
    private boolean initialized;

    private HMSPushHelper() {
    }

    public static synchronized HMSPushHelper getInstance() {
        if (instance == null) {
            instance = new HMSPushHelper();
        }
        return instance;
    }

    /**
     * The application argument is not used.
     */
    public void initHMSAgent(Application application) {
        // After this call isInitialized is true although no agent was started; it only means init
        // was asked for.
        initialized = true;
        Log.i("HMSPushHelper", "HMS push is not available in this build");
    }

    public boolean isInitialized() {
        return initialized;
    }
}
