package com.nornelix.commonlib.http;

import com.nornelix.commonlib.MyConstants;

/**
 * Retrofit access to the central route server, MyConstants.ROUTE_SERVER_URL, signed with
 * MyConstants.ROUTE_APP_SECRET (login, registration, verification codes, community list).
 * Requests are signed like HttpClient's.
 */
public class RouteHttpClient {

    private static HttpRetrofit sProxy;
    private static String sProxyBaseUrl;

    /**
     * The client for the current ROUTE_SERVER_URL; rebuilt when the URL changed.
     */
    public static synchronized HttpRetrofit getProxy() {
        if (sProxy == null || sProxyBaseUrl == null || !sProxyBaseUrl.equals(MyConstants.ROUTE_SERVER_URL)) {
            sProxyBaseUrl = MyConstants.ROUTE_SERVER_URL;
            // true selects ROUTE_APP_SECRET; ROUTE_SERVER_URL must not be null, since create calls
            // endsWith on it.
            sProxy = HttpClient.create(sProxyBaseUrl, true);
        }
        return sProxy;
    }
}
