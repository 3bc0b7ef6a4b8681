package com.nornelix.model;

/**
 * The answer to a verification-code request. A non-empty code means it was sent.
 */
public class CheckCode {
    /**
     * Null or empty means no code was sent. The underscore is part of the property name.
     */
    private String ver_code;

    public String getVer_code() {
        return ver_code;
    }

    public void setVer_code(String ver_code) {
        this.ver_code = ver_code;
    }
}
