package com.nornelix.model;

import java.util.List;

/**
 * One page of follow-up call records.
 */
public class CallsRecord {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One call record. The id field starts with a single lowercase letter, so its accessors are
     * getVCallRecordId and setVCallRecordId.
     */
    public static class ListDataBean {
        /**
         * The id is text, not a number, and is null until set.
         */
        private String vCallRecordId;
        /**
         * 1 voice, 2 video.
         */
        private int type;
        private String userName;
        private String address;
        /**
         * "yyyy-MM-dd HH:mm:ss"; the list splits it at the space into date and time.
         */
        private String time;
        /**
         * Suggestion text of the call, null until set.
         */
        private String suggestion;

        public String getVCallRecordId() {
            return vCallRecordId;
        }

        public void setVCallRecordId(String vCallRecordId) {
            this.vCallRecordId = vCallRecordId;
        }

        /**
         * Reads 0 if never set, which is neither voice nor video.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The split gives two parts only while this format holds. A value without a space gives a
         * single part.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }
    }
}
