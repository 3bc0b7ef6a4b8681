/*
 * Every field is set and read as is; the image list is the only collection, and all text fields,
 * including age and gender, start null.
 */
package com.nornelix.model;

import java.util.List;

/**
 * The open inquiry of a member: who the member is, the complaint and its images.
 */
public class Prescriptions {
    private String memberName;
    private String memberGender;
    private String memberAge;
    /**
     * The doctor's name travels with the member's inquiry as text, not as an id.
     */
    private String doctorName;
    private String illnessDesc;
    /**
     * Held by reference: getImages returns this same list, so adding to it changes the inquiry; it
     * is null, not empty, until set.
     */
    private List<String> images;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberGender() {
        return memberGender;
    }

    public void setMemberGender(String memberGender) {
        this.memberGender = memberGender;
    }

    public String getMemberAge() {
        return memberAge;
    }

    public void setMemberAge(String memberAge) {
        this.memberAge = memberAge;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
