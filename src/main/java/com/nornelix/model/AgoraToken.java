package com.nornelix.model;

/**
 * The Agora signalling login token.
 */
public class AgoraToken {
    /**
     * Used to log in to Agora signalling. Null until set.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
