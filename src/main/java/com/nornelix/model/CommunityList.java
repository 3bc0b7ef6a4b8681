package com.nornelix.model;

import java.util.List;

/**
 * The community servers a doctor can choose from.
 */
public class CommunityList {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One community server: its region label and the url and number used to fetch the doctor's id on it.
     */
    public static class ListDataBean {
        /**
         * Label shown for this server.
         */
        private String region;
        private String serverUrl;
        /**
         * Kept as a string, so any leading zeros survive.
         */
        private String number;

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getServerUrl() {
            return serverUrl;
        }

        public void setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
