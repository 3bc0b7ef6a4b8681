/*
 * Describes one consultation order: the applying doctor and the consulting doctor, each with a
 * name, id, hospital and department, plus an account number, history and problem texts, a status
 * string, a video with its preview image, and a list of laboratory report images. The accessors
 * store and return fields directly, without checks or copies. The class and its nested
 * LaboratoryReportBean are Serializable, and each one fixes its own serialVersionUID.
 */
package com.nornelix.model;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    /**
     * Fixing this value keeps serialized instances readable after compatible changes such as
     * adding a field; changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -9182525991932964824L;

    private String video;
    /**
     * Stored as a string, so any leading zeros or formatting are kept as given.
     */
    private String doctorAccount_number;
    private String medical_history;
    private String proposerDepartment;
    private String doctorDepartment;
    private String doctorName;
    private String proposerName;
    /**
     * doctorid and proposerid identify the two doctors on the order as strings; nothing here links
     * them to the name fields.
     */
    private String doctorid;
    private String proposerid;
    private String proposerHospital;
    private String doctorHospital;

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getProposerid() {
        return proposerid;
    }

    public void setProposerid(String proposerid) {
        this.proposerid = proposerid;
    }

    /**
     * These declarations follow methods, which Java allows; the accessors below use them as
     * ordinary fields.
     */
    private String exist_problem;
    private String videoImage;
    private String consultation_number;
    /**
     * Held as a string, and the setter checks it against no set of allowed values.
     */
    private String status;
    private List<LaboratoryReportBean> laboratory_report;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getDoctorAccount_number() {
        return doctorAccount_number;
    }

    public void setDoctorAccount_number(String doctorAccount_number) {
        this.doctorAccount_number = doctorAccount_number;
    }

    public String getMedical_history() {
        return medical_history;
    }

    public void setMedical_history(String medical_history) {
        this.medical_history = medical_history;
    }

    public String getProposerDepartment() {
        return proposerDepartment;
    }

    public void setProposerDepartment(String proposerDepartment) {
        this.proposerDepartment = proposerDepartment;
    }

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getProposerName() {
        return proposerName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getProposerHospital() {
        return proposerHospital;
    }

    public void setProposerHospital(String proposerHospital) {
        this.proposerHospital = proposerHospital;
    }

    public String getExist_problem() {
        return exist_problem;
    }

    public void setExist_problem(String exist_problem) {
        this.exist_problem = exist_problem;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getConsultation_number() {
        return consultation_number;
    }

    public void setConsultation_number(String consultation_number) {
        this.consultation_number = consultation_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so callers that modify it modify this order's report list;
     * it is null until set.
     */
    public List<LaboratoryReportBean> getLaboratory_report() {
        return laboratory_report;
    }

    public void setLaboratory_report(List<LaboratoryReportBean> laboratory_report) {
        this.laboratory_report = laboratory_report;
    }

    /**
     * One laboratory report image held as a master string and a thumbnail string; its own
     * serialVersionUID governs its stream compatibility, separately from the outer class.
     */
    public static class LaboratoryReportBean implements Serializable {
        /**
         * masterImage : dafsf
         * thumbnailImage : daf
         */
        private static final long serialVersionUID = 665210414770599316L;
        private String masterImage;
        private String thumbnailImage;

        public String getMasterImage() {
            return masterImage;
        }

        public void setMasterImage(String masterImage) {
            this.masterImage = masterImage;
        }

        public String getThumbnailImage() {
            return thumbnailImage;
        }

        public void setThumbnailImage(String thumbnailImage) {
            this.thumbnailImage = thumbnailImage;
        }
    }
}
