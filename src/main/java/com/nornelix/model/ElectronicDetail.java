/*
 * Bundles the header of an issued prescription with its drug lines in recipeDrugJsonMap. The
 * header holds the doctor, member, number, time, diagnosis and whether medicine is bought. Header
 * fields are plain values that stay null or false until set. The drug-list getter returns the same
 * list object the setter stored, so changes made through either one are shared.
 */
package com.nornelix.model;

import java.util.List;

/**
 * An issued e-prescription with its drugs.
 */
public class ElectronicDetail {
    private String doctorName;
    private String memberName;
    private String memberGender;
    /**
     * Age stays a String here, as in the other member headers, so it must be parsed before any
     * numeric use.
     */
    private String memberAge;
    private String prescriptionNumber;
    /**
     * The underscore in the field name carries into the accessor names getPrescriptions_time and
     * setPrescriptions_time.
     */
    private String prescriptions_time;
    private String diagnose;
    /**
     * A primitive boolean, so it reads false until set. Following bean naming, its getter is
     * isBuyMedicine rather than getBuyMedicine.
     */
    private boolean buyMedicine;
    private List<RecipeDrugJsonMapBean> recipeDrugJsonMap;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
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

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public String getPrescriptions_time() {
        return prescriptions_time;
    }

    public void setPrescriptions_time(String prescriptions_time) {
        this.prescriptions_time = prescriptions_time;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public boolean isBuyMedicine() {
        return buyMedicine;
    }

    public void setBuyMedicine(boolean buyMedicine) {
        this.buyMedicine = buyMedicine;
    }

    public List<RecipeDrugJsonMapBean> getRecipeDrugJsonMap() {
        return recipeDrugJsonMap;
    }

    public void setRecipeDrugJsonMap(List<RecipeDrugJsonMapBean> recipeDrugJsonMap) {
        this.recipeDrugJsonMap = recipeDrugJsonMap;
    }

    /**
     * One drug line of the prescription.
     */
    public static class RecipeDrugJsonMapBean {
        private String drug;
        private String specification;
        /**
         * Quantity is text here, unlike the int count in Drug, so any total needs parsing first,
         * and a blank or non-numeric value must be handled at that point.
         */
        private String quantity;
        private String usage;

        public String getDrug() {
            return drug;
        }

        public void setDrug(String drug) {
            this.drug = drug;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }
    }
}
