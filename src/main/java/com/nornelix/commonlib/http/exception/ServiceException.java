package com.nornelix.commonlib.http.exception;

/**
 * The server answered, but with a code other than success; carries the server's code and msg.
 */
public class ServiceException extends RuntimeException {

    /**
     * Unchecked, so it needs no throws clause where it is raised.
     */
    private int code;

    public ServiceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
