/*
 * One type's records are held as a list in listData, and the type itself is not stored here, so
 * callers must keep track of which type they asked for. The getter returns the stored list, which
 * is null until set.
 */
package com.nornelix.model;

import java.util.List;

/**
 * Inquiry records of one type (phone, video or 图文).
 */
public class InquiryRecord {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One record. userId is the patient's chat id.
     */
    public static class ListDataBean {
        private String userId;
        private String userName;
        /**
         * The time and image are plain strings, null until set; nothing here parses the time or
         * checks the image value.
         */
        private String time;
        private String image;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
