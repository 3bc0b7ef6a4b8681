/*
 * Flat holder for the header of a prescription: member id, name, gender and age, plus the doctor's
 * name. Each value is read and written through a plain getter and setter with no checks, and each
 * stays null until set.
 */
package com.nornelix.model;

/**
 * The member (patient) and doctor of one inquiry, shown at the top of a prescription.
 */
public class DiagonseShow {
    private String memberId;
    private String memberName;
    private String memberGender;
    /**
     * Age is text, not a number, so any arithmetic or comparison on it needs parsing first.
     */
    private String memberAge;
    private String doctorName;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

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
}
