package com.nornelix.medicalDoctor.easechat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * App-wide chat helper. init() keeps the application context (the chat client itself is set up by
 * BaseApplication right after). Audio/video conferences of the chat service are not part of this
 * app's calls (they go through Agora), so goConference only records the request and tells the user.
 */
public class DemoHelper {

    private static final String TAG = "DemoHelper";
    private static DemoHelper instance;

    private Context appContext;
    private String lastConferenceId;

    private DemoHelper() {
    }

    /**
     * Synchronized so two first calls on different threads still create a single instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity; the
        // given context is used only when there is none.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return appContext;
    }

    /** The conference id of the last invite the user tapped, or null. */
    public String getLastConferenceId() {
        return lastConferenceId;
    }

    /**
     * password and extension are not used here.
     */
    public void goConference(String confId, String password, String extension) {
        lastConferenceId = confId;
        Log.i(TAG, "conference invite " + confId);
        // The id is recorded even before init, but the toast needs a context.
        if (appContext != null) {
            Toast.makeText(appContext, "暂不支持加入该会议", Toast.LENGTH_SHORT).show();
        }
    }
}
