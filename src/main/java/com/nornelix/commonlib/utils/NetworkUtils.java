package com.nornelix.commonlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nornelix.commonlib.AppProxy;

/**
 * Network state of the device.
 */
public class NetworkUtils {

    /**
     * True when an active network is connected. Before the application is set (AppProxy) this
     * reports false.
     */
    public static boolean isConnected() {
        Context context = AppProxy.getApplication();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network can be active but not yet connected, for example while connecting; that
        // reports false.
        return info != null && info.isConnected();
    }
}
