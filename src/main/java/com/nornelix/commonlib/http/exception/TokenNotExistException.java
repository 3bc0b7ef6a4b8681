/*
 * Unchecked exception that handlerExeption maps to TOKEN_NOTEXIST, keeping its message.
 */
package com.nornelix.commonlib.http.exception;

/**
 * token不存在
 */
public class TokenNotExistException extends RuntimeException {
    public TokenNotExistException(String message) {
        super(message);
    }
}
