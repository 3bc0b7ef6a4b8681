/*
 * One shared Gson instance with default settings serves both directions; Gson can be reused across
 * threads.
 */
package com.nornelix.commonlib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson helpers.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static String gsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for null, empty or malformed JSON.
     */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // Syntax errors are JsonParseException subclasses, so they are logged and turned into
            // null.
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            LogUtils.e("JSONUtils", "cannot parse " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
