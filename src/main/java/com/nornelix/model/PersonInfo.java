/*
 * Holds the logged-in doctor's profile as a mutable bean with unchecked getters and setters. Most
 * fields are text; age is the one int, so an age never set and one explicitly left unfilled both
 * read as 0.
 */
package com.nornelix.model;

/**
 * The logged-in doctor's own profile.
 */
public class PersonInfo {
    private String image;
    private String name;
    /**
     * Sex is a String here, not the int gender code used by the resident beans, so the
     * 1-means-male rule does not apply.
     */
    private String sex;
    /**
     * 0 means not filled in.
     */
    private int age;
    private String national;
    private String nativePlace;
    private String title;
    private String hospital;
    /**
     * The hospital's address.
     */
    private String address;
    private String department;
    /**
     * An id kept alongside the department name; setting one does not update the other, so callers
     * must keep them in step.
     */
    private String departmentId;
    /**
     * Community id, held as text and never checked here; it is null until set.
     */
    private String communityId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    /**
     * Any int is stored; negative ages are not rejected.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
