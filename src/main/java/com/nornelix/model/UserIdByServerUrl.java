/*
 * Holds three strings describing the doctor on a server: a user id, a token and an app secret,
 * each with a plain getter and setter and each null until set.
 */
package com.nornelix.model;

/**
 * The doctor's identity on a chosen community server.
 */
public class UserIdByServerUrl {
    private String userId;
    private String token;
    private String appSecret;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
