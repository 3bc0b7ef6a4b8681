/*
 * Carries the doctors offered for a consultation; each nested bean mixes fields that arrive with
 * the list (id, name, image, department, title, hospital, status) with two booleans kept on the
 * client for selection state. Nothing here validates or derives values, and every member is a
 * plain getter or setter.
 */
package com.nornelix.model;

import java.util.List;

/**
 * Doctors who can be invited to a multi-party consultation.
 */
public class MultiConsultDoctor {
    private List<ListDataBean> listData;

    /**
     * Returns the held list by reference; it is null until setListData is called.
     */
    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One doctor, with two selection flags that only the client sets.
     */
    public static class ListDataBean {
        private String doctorId;
        private String name;
        private String image;
        private String department;
        private String title;
        private String hospital;
        /**
         * Work status: 1 on duty, 2 busy, 3 off duty.
         */
        private int status;
        /**
         * Set on the client: the doctor is chosen.
         */
        private boolean checked;
        /**
         * Set on the client: the row was tapped.
         */
        private boolean clicked;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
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

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        /**
         * Returns the raw status code; a value outside 1 to 3, including the default 0, is passed
         * through unchanged.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Only stores the flag; keeping a single or multiple selection consistent across rows is
         * left to callers.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isClicked() {
            return clicked;
        }

        /**
         * Independent of checked: setting one never changes the other, and both start false.
         */
        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
