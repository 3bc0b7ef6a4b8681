/*
 * Process-wide static holder for a Context, an account and a token. Each value stays until it is
 * overwritten or the process ends, and each getter returns null until its setter has run.
 */
package com.nornelix.medicalDoctor.tools;

import android.content.Context;

public class CacheUtils {

    private static Context context;

    private static String account,token;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        CacheUtils.context = context;
    }


    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        CacheUtils.account = account;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        CacheUtils.token = token;
    }
}
