/* Stand-in for the Umeng push SDK class of this name (not served by any registry); members the app calls only. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Reports message statistics. No statistics service is reached: a tracked click is logged.
 */
public class UTrack {

    private static final String TAG = "UTrack";
    private static UTrack sInstance;

    private final Context mContext;

    private UTrack(Context context) {
        mContext = context;
    }

    public static synchronized UTrack getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new UTrack(app);
        }
        return sInstance;
    }

    public void trackMsgClick(UMessage msg) {
        Log.d(TAG, "msg click " + (msg != null ? msg.msg_id : null));
    }
}
