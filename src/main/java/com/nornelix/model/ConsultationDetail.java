/*
 * Describes one consultation: the patient, the initiator and the consulting doctor with their
 * images, the hospital and organization, the problem and history texts, several int codes, and
 * three lists of assay images, opinions and videos held in nested bean classes. Each accessor
 * stores or returns the field directly, with no validation and no copying, so the lists handed out
 * are the live ones. The outer class and each nested class implement Serializable, which lets the
 * whole tree go through Java serialization, provided the list implementations that are set are
 * serializable as well.
 */
package com.nornelix.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and older serialized instances then fail to read with
 * InvalidClassException.
 */
public class ConsultationDetail implements Serializable {
    private String consultationDoctorImage;
    private String patientName;
    private String doctorName;
    private String favicon;
    /**
     * An int code with no meanings defined in this class; it starts at 0 when unset.
     */
    private int role;
    private String hospital;
    private String initiator;
    private String initiatorImage;
    private String title;
    /**
     * Kept as a string, so no date parsing or time zone handling applies here.
     */
    private String createTimestamp;
    private String currentProblem;
    private String doctorId;
    private String organization;
    private int consultationState;// 会诊状态 0-待会诊，1-会诊中，2-完成关闭，3-未完成关闭
    private String deviceId;
    /**
     * Separate from consultationState, and likewise an unchecked int that defaults to 0.
     */
    private int status;
    private String history;
    /**
     * Elements are AssayImageBean instances, kept in whatever order the setter received them.
     */
    private List<AssayImageBean> assayImage;
    private List<OpinionListBean> opinionList;
    private List<VideoBean> video;
    private String elderId;
    private String initiatorId;

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getConsultationDoctorImage() {
        return this.consultationDoctorImage;
    }

    public void setConsultationDoctorImage(String consultationDoctorImage) {
        this.consultationDoctorImage = consultationDoctorImage;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getFavicon() {
        return this.favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getInitiator() {
        return this.initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getInitiatorImage() {
        return this.initiatorImage;
    }

    public void setInitiatorImage(String initiatorImage) {
        this.initiatorImage = initiatorImage;
    }

    public String getInitiatorId() {
        return this.initiatorId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public String getHistory() {
        return this.history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getCreateTimestamp() {
        return this.createTimestamp;
    }

    public void setCreateTimestamp(String createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getCurrentProblem() {
        return this.currentProblem;
    }

    public void setCurrentProblem(String currentProblem) {
        this.currentProblem = currentProblem;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getElderId() {
        return this.elderId;
    }

    public void setElderId(String elderId) {
        this.elderId = elderId;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getOrganization() {
        return this.organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public int getConsultationState() {
        return this.consultationState;
    }

    /**
     * Accepts any int; nothing here restricts it to the four codes listed on the field.
     */
    public void setConsultationState(int consultationState) {
        this.consultationState = consultationState;
    }

    public String getHospital() {
        return this.hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public List<AssayImageBean> getAssayImage() {
        return this.assayImage;
    }

    public void setAssayImage(List<AssayImageBean> assayImage) {
        this.assayImage = assayImage;
    }

    /**
     * Returns the stored list reference, so adding or removing opinions through it changes this
     * object's list; it is null until setOpinionList is called.
     */
    public List<OpinionListBean> getOpinionList() {
        return this.opinionList;
    }

    public void setOpinionList(List<OpinionListBean> opinionList) {
        this.opinionList = opinionList;
    }

    public List<VideoBean> getVideo() {
        return this.video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public int getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Pairs a full-size image string with a thumbnail string for one assay image; it must stay
     * Serializable for assayImage to serialize.
     */
    public static class AssayImageBean implements Serializable {
        /**
         * masterImage : dafsf
         * thumbnailImage : daf
         */

        private String masterImage;
        private String thumbnailImage;

        public String getMasterImage() {
            return this.masterImage;
        }

        public void setMasterImage(String masterImage) {
            this.masterImage = masterImage;
        }

        public String getThumbnailImage() {
            return this.thumbnailImage;
        }

        public void setThumbnailImage(String thumbnailImage) {
            this.thumbnailImage = thumbnailImage;
        }
    }

    /**
     * One opinion entry: the author's name, the opinion text and its time as a string, with no
     * parsing of that time.
     */
    public static class OpinionListBean implements Serializable {
        private String name;
        private String opinion;
        private String opinionTime;

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpinionTime() {
            return this.opinionTime;
        }

        public void setOpinionTime(String opinionTime) {
            this.opinionTime = opinionTime;
        }

        public String getOpinion() {
            return this.opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }
    }

    /**
     * One attached video: the video string and its preview image string.
     */
    public static class VideoBean implements Serializable {
        private String videoImage;
        private String video;

        public String getVideoImage() {
            return this.videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public String getVideo() {
            return this.video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

}
