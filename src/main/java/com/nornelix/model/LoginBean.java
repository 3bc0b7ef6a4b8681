package com.nornelix.model;

/**
 * The result of a login: the doctor's id and session token, plus the Agora uid and a few profile
 * values.
 */
public class LoginBean {
    private String userId;
    /**
     * Session token of the doctor, null until set.
     */
    private String token;
    /**
     * The numeric Agora uid, as a string.
     */
    private String uid;
    private String name;
    private String image;
    /**
     * Same values as HomeBean.role: 1 全科, 2 专科.
     */
    private int role;
    /**
     * Same 1 to 3 scale as DoctorStatus. Reads 0 if never set.
     */
    private int status;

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

    /**
     * A string, so parse it before use as a number.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
