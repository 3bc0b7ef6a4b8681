package com.nornelix.model;

import java.io.Serializable;

/**
 * One person in a video call: id, name, avatar, call status and whether the person is the
 * resident rather than a doctor. A list of these is passed in an Intent extra, so it is Serializable.
 */
public class TopSelectUserList implements Serializable {
    /**
     * All fields are String, int or boolean, so the whole object serializes with no extra
     * handling.
     */
    private String selectUserId;
    private String name;
    private String headUrl;
    /**
     * No values are listed for status here; it is 0 when never set.
     */
    private int status;
    /**
     * False by default, so a person counts as a doctor unless this is set.
     */
    private boolean isOldman;

    public String getSelectUserId() {
        return selectUserId;
    }

    public void setSelectUserId(String selectUserId) {
        this.selectUserId = selectUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOldman() {
        return isOldman;
    }

    public void setIsOldman(boolean isOldman) {
        this.isOldman = isOldman;
    }
}
