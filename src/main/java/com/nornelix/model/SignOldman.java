/*
 * Holds a two-level grouping: the outer list has one entry per name initial, and each entry holds
 * the residents under that initial. The grouping is kept as given; nothing here sorts the
 * initials, checks that each name matches its initial, or merges duplicate initials. Only the
 * innermost resident bean is Serializable.
 */
package com.nornelix.model;

import java.io.Serializable;
import java.util.List;

/**
 * The residents bound to the doctor, grouped by the pinyin initial of their names.
 */
public class SignOldman {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One initial and the residents whose names start with it.
     */
    public static class ListDataBean {
        /**
         * The group's initial as a string; it is not limited here to one character or one letter
         * case.
         */
        private String namePinyinFirst;
        private List<UserListBean> userList;

        public String getNamePinyinFirst() {
            return namePinyinFirst;
        }

        public void setNamePinyinFirst(String namePinyinFirst) {
            this.namePinyinFirst = namePinyinFirst;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        /**
         * The group keeps the given list itself, so later edits by the caller show up here.
         */
        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * One resident. It is passed back in an Intent extra, so it is Serializable.
         */
        public static class UserListBean implements Serializable {
            /**
             * All fields are Strings, so the bean serializes as a whole; adding a field of a
             * non-Serializable type would cause NotSerializableException when it is written.
             */
            private String elderId;
            private String name;
            private String image;
            private String address;
            private String telephone;
            /**
             * The device id travels with the resident and is null unless set.
             */
            private String deviceId;

            public String getElderId() {
                return elderId;
            }

            public void setElderId(String elderId) {
                this.elderId = elderId;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }
        }
    }
}
