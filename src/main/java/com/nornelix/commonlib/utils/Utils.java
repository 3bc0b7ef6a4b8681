package com.nornelix.commonlib.utils;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.http.exception.RetrofitException;

/**
 * Common helpers for the presenters.
 */
public class Utils {

    /**
     * Turns any request failure into a ResponseException with a message for the user.
     */
    public static ResponseException parseRe(Throwable throwable) {
        // Every presenter goes through the one shared RetrofitException instance, so errors map
        // the same way everywhere.
        return RetrofitException.getInstance().handlerExeption(throwable);
    }
}
