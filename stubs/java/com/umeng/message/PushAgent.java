/* Stand-in for the Umeng push SDK class of this name (not served by any registry); members the app calls only. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Push entry point of the app. No push service is reached: register() answers on the main thread
 * with a device token made on this device, and the handlers the app sets are kept here so that
 * whatever plays the push service (a test) can hand messages to them through
 * {@link #getMessageHandler()} and {@link #getNotificationClickHandler()}.
 */
public class PushAgent {

    private static PushAgent sInstance;

    private final Context mContext;
    private String mRegistrationId = "";
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;
    private int mPlaySound;
    private int mPlayLights;
    private int mPlayVibrate;
    private boolean mNotificationOnForeground = true;
    private int[] mNoDisturbMode = new int[4];

    private PushAgent(Context context) {
        mContext = context;
    }

    /**
     * One agent per application; a different application context gets a fresh agent.
     */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PushAgent(app);
        }
        return sInstance;
    }

    /**
     * Registers this device. The token is made once per agent and handed to the callback on the
     * main thread after this call returns, as the real registration is asynchronous.
     */
    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mRegistrationId.isEmpty()) {
                    mRegistrationId = (UUID.randomUUID().toString() + UUID.randomUUID().toString())
                            .replace("-", "").substring(0, 44);
                }
                if (callback != null) {
                    callback.onSuccess(mRegistrationId);
                }
            }
        });
    }

    /**
     * The device token, or "" while registration has not answered yet.
     */
    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    /** 1 turns the sound of push notifications on; other values leave it off. */
    public void setNotificationPlaySound(int mode) {
        mPlaySound = mode;
    }

    /** 1 turns the light of push notifications on; other values leave it off. */
    public void setNotificationPlayLights(int mode) {
        mPlayLights = mode;
    }

    /** 1 turns the vibration of push notifications on; other values leave it off. */
    public void setNotificationPlayVibrate(int mode) {
        mPlayVibrate = mode;
    }

    public void setNotificaitonOnForeground(boolean show) {
        // Only stored: handleMessage shows the notification whether or not the app is in the
        // foreground, whereas the Umeng SDK honours this flag.
        mNotificationOnForeground = show;
    }

    /**
     * Quiet hours from startHour:startMinute to endHour:endMinute; all zero means none.
     */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        // Only stored: handleMessage never reads these hours, so notifications still show during
        // them here, unlike the Umeng SDK, which applies quiet hours.
        mNoDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }

    int getNotificationDefaults() {
        int defaults = 0;
        if (mPlaySound == 1) {
            defaults |= android.app.Notification.DEFAULT_SOUND;
        }
        if (mPlayLights == 1) {
            defaults |= android.app.Notification.DEFAULT_LIGHTS;
        }
        if (mPlayVibrate == 1) {
            defaults |= android.app.Notification.DEFAULT_VIBRATE;
        }
        return defaults;
    }
}
