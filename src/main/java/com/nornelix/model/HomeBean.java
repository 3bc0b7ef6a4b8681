/*
 * Flat holder for the logged-in doctor's dashboard values, each read and written through plain
 * accessors with no checks.
 */
package com.nornelix.model;

/**
 * The home dashboard data of the logged-in doctor.
 */
public class HomeBean {
    private String name;
    private String image;
    private String hospital;
    private String department;
    private String title;
    /**
     * 1 全科 (GP), 2 专科 (specialist).
     */
    private int role;
    /**
     * Work status: 1 on duty, 2 busy, 3 off duty.
     */
    private int status;
    /**
     * The numeric Agora uid, as a string.
     */
    private String uid;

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

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Until set, role reads 0, which matches neither of the two role codes.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Status likewise reads 0 until set, which falls outside the 1 to 3 range.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The uid comes back as the stored string. Turning it into a number needs a parse, which fails
     * while the value is null or not numeric.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
