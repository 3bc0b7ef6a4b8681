/*
 * Carries a video-call payload as a serializable bean of thirteen instance fields, most of them
 * strings, each with a plain getter and setter. Serializable lets instances be written with
 * standard Java object streams. Every field except scoketType starts as null or 0 until set.
 */
package com.nornelix.model;

import java.io.Serializable;

public class VideoCallModel implements Serializable {

    /**
     * Fixing this value keeps streams readable across builds. Renaming or retyping a field, such
     * as ThirdUid or scoketType, still breaks reading of data written earlier.
     */
    private static final long serialVersionUID = 3703405630792365457L;
    private String consulId;//会诊id
    private String consultationDoctorId;
    private String userName;
    private String userUrl;
    private String type;
    private String ThirdUid;
    private String url;
    private String name;
    /**
     * Starts as "test", so a model whose setter is never called still carries that value. Passing
     * null to the setter replaces it with null.
     */
    private String scoketType  = "test";
    private String thirdUserId;
    /**
     * Holds the data as a single string; this class neither parses nor checks its contents.
     */
    private String dataList;
    private String memberId;
    /**
     * The only int field, so it reads 0 rather than null when never set.
     */
    private int forType;
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getScoketType() {
        return scoketType;
    }

    public void setScoketType(String scoketType) {
        this.scoketType = scoketType;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getDataList() {
        return dataList;
    }

    public void setDataList(String dataList) {
        this.dataList = dataList;
    }

    public int getForType() {
        return forType;
    }

    public void setForType(int forType) {
        this.forType = forType;
    }

    public String getConsulId() {
        return consulId;
    }

    public void setConsulId(String consulId) {
        this.consulId = consulId;
    }

    public String getConsultationDoctorId() {
        return consultationDoctorId;
    }

    public void setConsultationDoctorId(String consultationDoctorId) {
        this.consultationDoctorId = consultationDoctorId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThirdUid() {
        return ThirdUid;
    }

    /**
     * The parameter differs from the field only in case, so the assignment reaches the field
     * without needing this.
     */
    public void setThirdUid(String thirdUid) {
        ThirdUid = thirdUid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
