/*
 * One page of inquiry rows is held in listData. The getter returns the very list given to the
 * setter, and an unfilled page reads null. ElecttonicCasemodel extends this class without adding
 * members, so its pages carry these same rows and accessors.
 */
package com.nornelix.model;

import java.util.List;

/**
 * One page of online inquiries (问诊) with a given status.
 */
public class ConsulationModel {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One inquiry of a member (patient).
     */
    public static class ListDataBean {
        private String interrogationId;
        private String memberName;
        private String memberGender;
        /**
         * Age is held as a String, not a number, so comparing or sorting by age needs parsing
         * first; gender likewise stays text.
         */
        private String memberAge;
        private String illnessDesc;
        /**
         * The prescription number travels with the inquiry row as text and is null until set.
         */
        private String prescriptionNumber;
        /**
         * The underscore in the field name carries into the accessor names getInterrogation_time
         * and setInterrogation_time, unlike the camel-case fields beside it.
         */
        private String interrogation_time;

        public String getInterrogationId() {
            return interrogationId;
        }

        public void setInterrogationId(String interrogationId) {
            this.interrogationId = interrogationId;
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

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public void setIllnessDesc(String illnessDesc) {
            this.illnessDesc = illnessDesc;
        }

        public String getPrescriptionNumber() {
            return prescriptionNumber;
        }

        public void setPrescriptionNumber(String prescriptionNumber) {
            this.prescriptionNumber = prescriptionNumber;
        }

        public String getInterrogation_time() {
            return interrogation_time;
        }

        public void setInterrogation_time(String interrogation_time) {
            this.interrogation_time = interrogation_time;
        }
    }
}
