/*
 * The hospitals come as a list of rows in listData. The getter returns the stored list itself, so
 * edits made through it change this object, and a list never set reads null.
 */
package com.nornelix.model;

import java.util.List;

/**
 * The hospitals (communities) a doctor can belong to.
 */
public class HospitalList {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One hospital: name, level, community id and address.
     */
    public static class ListDataBean {
        private String name;
        private String level;
        /**
         * The level and the community id are kept as text, not numbers, so comparisons on them are
         * string comparisons.
         */
        private String communityId;
        /**
         * The address, like the other fields, is null until set.
         */
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
