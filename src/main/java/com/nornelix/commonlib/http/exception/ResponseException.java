package com.nornelix.commonlib.http.exception;

/**
 * Failure handed to the views: a code (server code or RetrofitException.CustomError) and a
 * message that can be shown to the user.
 */
public class ResponseException extends Exception {

    private int code;

    /**
     * The message goes to Exception, so getMessage returns the text meant for the user.
     */
    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
