package com.nornelix.commonlib.http;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.utils.MD5Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;

/**
 * Retrofit access to the current server, MyConstants.SERVER_URL, signed with
 * MyConstants.APP_SECRET.
 * <p>
 * Every HttpRetrofit method is a form POST to the base URL. The proxy returned here adds the
 * common fields to the method's @FieldMap before the call: method and version from @MethodSign,
 * time (current milliseconds) and sign = md5(method + time + version + secret), lower-case hex.
 */
public class HttpClient {

    /**
     * One OkHttpClient shared by every Retrofit instance and by UploadFile, so all use the same
     * connection pool and timeouts.
     */
    private static OkHttpClient sOkHttpClient;

    private static HttpRetrofit sProxy;
    private static String sProxyBaseUrl;

    /**
     * Rebuilds the client on the current SERVER_URL; call after changing the URL. While
     * SERVER_URL is unset (null or empty) the route server is used.
     */
    public static synchronized HttpRetrofit get() {
        // Stored before the fallback because getProxy compares the raw SERVER_URL; while it is
        // unset, the route-server client stays cached instead of being rebuilt on every call.
        sProxyBaseUrl = MyConstants.SERVER_URL;
        String baseUrl = sProxyBaseUrl == null || sProxyBaseUrl.length() == 0
                ? MyConstants.ROUTE_SERVER_URL : sProxyBaseUrl;
        // route is false even on the route-server fallback, so these requests are signed with
        // APP_SECRET.
        sProxy = create(baseUrl, false);
        return sProxy;
    }

    /**
     * The client for the current SERVER_URL; it is rebuilt automatically when the URL changed
     * since the last call.
     */
    public static synchronized HttpRetrofit getProxy() {
        if (sProxy == null || !equal(sProxyBaseUrl, MyConstants.SERVER_URL)) {
            return get();
        }
        return sProxy;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    static synchronized OkHttpClient okHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sOkHttpClient;
    }

    /**
     * Builds a signing HttpRetrofit on baseUrl. The secret is read at each call: the route secret
     * when route is true, otherwise APP_SECRET.
     */
    static HttpRetrofit create(String baseUrl, boolean route) {
        if (!baseUrl.endsWith("/")) {
            // Retrofit requires a base URL ending in "/".
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        HttpRetrofit service = retrofit.create(HttpRetrofit.class);
        // Callers get the proxy, not the Retrofit service, so every call passes through
        // SignHandler.
        return (HttpRetrofit) Proxy.newProxyInstance(HttpRetrofit.class.getClassLoader(),
                new Class<?>[]{HttpRetrofit.class}, new SignHandler(service, route));
    }

    /**
     * md5(method + time + version + secret) as lower-case hex.
     */
    static String sign(String method, String time, String version, String secret) {
        // With method "/a", time "123" and version "1.0", the hashed text is "/a1231.0" followed
        // by the secret; no separators are added.
        return MD5Util.md5(method + time + version + secret);
    }

    /**
     * Copies the @FieldMap argument, adds the signature fields and calls the Retrofit service.
     */
    private static class SignHandler implements InvocationHandler {
        private final HttpRetrofit service;
        private final boolean route;

        SignHandler(HttpRetrofit service, boolean route) {
            this.service = service;
            this.route = route;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // equals, hashCode and toString on the proxy are answered by the handler itself
            // instead of being forwarded to Retrofit.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            MethodSign methodSign = method.getAnnotation(MethodSign.class);
            // Methods without @MethodSign, or without arguments, are forwarded unsigned.
            if (methodSign != null && args != null) {
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                for (int i = 0; i < args.length; i++) {
                    if (isFieldMap(parameterAnnotations[i]) && args[i] instanceof Map) {
                        // Only the first @FieldMap argument is signed; the caller's map is
                        // replaced by a copy and never modified.
                        args[i] = signedCopy((Map<?, ?>) args[i], methodSign);
                        break;
                    }
                }
            }
            try {
                return method.invoke(service, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the service's own exception.
                throw e.getCause();
            }
        }

        private Map<String, Object> signedCopy(Map<?, ?> fields, MethodSign methodSign) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : fields.entrySet()) {
                copy.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            String secret = route ? MyConstants.ROUTE_APP_SECRET : MyConstants.APP_SECRET;
            String time = String.valueOf(System.currentTimeMillis());
            // The common fields go in after the caller's entries and overwrite any entries with
            // the same names.
            copy.put("method", methodSign.method());
            copy.put("version", methodSign.version());
            copy.put("time", time);
            copy.put("sign", sign(methodSign.method(), time, methodSign.version(), secret));
            return copy;
        }

        private static boolean isFieldMap(Annotation[] annotations) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FieldMap) {
                    return true;
                }
            }
            return false;
        }
    }
}
