/*
 * Gson fills the three fields by name from the JSON envelope, deserializing data as T for each
 * endpoint.
 */
package com.nornelix.commonlib.model;

/**
 * Envelope of every server answer: {"code":200,"msg":"...","data":...}.
 */
public class BaseResponse<T> {

    /**
     * Code the server sends for a successful call.
     */
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only 200 counts as success; a missing code field leaves code at 0, which reads as failure.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
