/*
 * Builds the signed form parameters for a request. time is the current epoch milliseconds, and
 * sign is the MD5 of the method value, time, version and APP_SECRET joined in that order. The
 * caller's map is copied in after time, sign and version, so any of those keys it already holds
 * replace the generated ones.
 */
package com.nornelix.medicalDoctor.tools;

import android.util.Log;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class ParamsTool {

    public static HashMap<String, String> getParms(Map<String, String> paramsMap) {
        long time = System.currentTimeMillis();
        String method = paramsMap.get("method");
        // A missing "method" entry signs as the empty string rather than failing.
        String methodValue = method == null ? "" : method;
        String sign = MD5Util.md5(methodValue + time + "1.0" + MyConstants.APP_SECRET);
        HashMap<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(time));
        params.put("sign", sign);
        params.put("version","1.0");
        params.putAll(paramsMap);
        // Every parameter, including sign, is written to the error log.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.e(entry.getKey() + "", entry.getValue() + "");
        }

        return params;

    }

    /**
     * Same as getParms but signs and sends version "1.1"; the version string is part of the MD5
     * input, so the two must match.
     */
    public static HashMap<String, String> getParms1_1(Map<String, String> paramsMap) {
        long time = System.currentTimeMillis();
        String method = paramsMap.get("method");
        String methodValue = method == null ? "" : method;
        String sign = MD5Util.md5(methodValue+ time + "1.1" + MyConstants.APP_SECRET);
        HashMap<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(time));
        params.put("sign", sign);
        params.put("version","1.1");
        params.putAll(paramsMap);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.e(entry.getKey() + "", entry.getValue() + "");
        }
        return params;

    }



}
