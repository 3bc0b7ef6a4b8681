/*
 * The outer class holds only the list, and each nested bean keeps one member's id, name, age,
 * gender, phone and address, all as strings set and read without checks.
 */
package com.nornelix.model;

import java.util.List;

/**
 * The inquiry patients (members) of the doctor.
 */
public class Patient {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    /**
     * Stores the given list reference as is; passing null clears it.
     */
    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One member.
     */
    public static class ListDataBean {
        /**
         * Identifies the member; nothing here checks that it is non-null or unique across the
         * list.
         */
        private String memberId;
        private String memberName;
        /**
         * Age and gender are both text here, unlike the int gender in the resident beans, so no
         * 1-means-male rule applies to these values.
         */
        private String memberAge;
        private String memberGender;
        private String memberTelephone;
        private String memberAddress;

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

        public String getMemberAge() {
            return memberAge;
        }

        public void setMemberAge(String memberAge) {
            this.memberAge = memberAge;
        }

        public String getMemberGender() {
            return memberGender;
        }

        public void setMemberGender(String memberGender) {
            this.memberGender = memberGender;
        }

        public String getMemberTelephone() {
            return memberTelephone;
        }

        public void setMemberTelephone(String memberTelephone) {
            this.memberTelephone = memberTelephone;
        }

        public String getMemberAddress() {
            return memberAddress;
        }

        public void setMemberAddress(String memberAddress) {
            this.memberAddress = memberAddress;
        }
    }
}
