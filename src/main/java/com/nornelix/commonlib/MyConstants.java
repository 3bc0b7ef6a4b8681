package com.nornelix.commonlib;

import android.view.SurfaceView;

import java.util.HashMap;

/**
 * Server addresses, signing secrets and push keys.
 * <p>
 * The server URL and secret default from the system properties "medicalDoctor.serverUrl" and
 * "medicalDoctor.appSecret", so a local server can be used without changing the code. The route
 * server is the central login/registration server; after login SERVER_URL may point elsewhere.
 */
public class MyConstants {

    /**
     * Read once when the class loads; setting the system property afterwards does not change these
     * defaults.
     */
    private static final String DEFAULT_SERVER_URL =
            System.getProperty("medicalDoctor.serverUrl", "http://127.0.0.1:8765/");
    private static final String DEFAULT_APP_SECRET =
            System.getProperty("medicalDoctor.appSecret", "medicalDoctor-local-secret");

    /**
     * Central route server (login, register, verification codes, community list).
     */
    public static String ROUTE_SERVER_URL = DEFAULT_SERVER_URL;

    /**
     * Server used by HttpClient; changes at run time (see setServerUrl).
     */
    public static String SERVER_URL = DEFAULT_SERVER_URL;

    /**
     * Secret used to sign HttpClient requests; changes at run time (see setAppSecret).
     */
    public static String APP_SECRET = DEFAULT_APP_SECRET;

    /**
     * Secret of the route server.
     */
    public static String ROUTE_APP_SECRET = DEFAULT_APP_SECRET;

    /**
     * Secret used while logging in and for the avatar upload.
     */
    public static String DOCTOR_APP_SECRET = DEFAULT_APP_SECRET;

    /**
     * Xiaomi push channel (placeholders, fill in the real keys for a release build).
     */
    public static final String XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";

    /**
     * Meizu push channel (placeholders).
     */
    public static final String MEIZU_APPID = "YOUR_MEIZU_APP_ID";
    public static final String MEIZU_APPKEY = "YOUR_MEIZU_APP_KEY";

    /**
     * When true the video screen shows resolution/frame rate information for each stream.
     */
    public static final boolean SHOW_VIDEO_INFO = false;

    /**
     * Video views handed between the full-screen call and the floating window, keyed by uid.
     */
    private static HashMap<Integer, SurfaceView> mUidsLists;

    /**
     * HttpClient.getProxy sees the new value on its next call and rebuilds its client; a client
     * already handed out keeps the old URL.
     */
    public static void setServerUrl(String serverUrl) {
        SERVER_URL = serverUrl;
    }

    /**
     * The secret is read at every signed call, so the change applies to the next request without
     * rebuilding any client.
     */
    public static void setAppSecret(String appSecret) {
        APP_SECRET = appSecret;
    }

    /**
     * Never returns null: with nothing stored an empty map is returned.
     */
    public static HashMap<Integer, SurfaceView> getmUidsLists() {
        // The fresh map is not stored, so anything put into it is lost; use setmUidsLists to keep
        // views.
        if (mUidsLists == null) {
            return new HashMap<>();
        }
        return mUidsLists;
    }

    /**
     * Null clears the stored views.
     */
    public static void setmUidsLists(HashMap<Integer, SurfaceView> uidsLists) {
        mUidsLists = uidsLists;
    }
}
