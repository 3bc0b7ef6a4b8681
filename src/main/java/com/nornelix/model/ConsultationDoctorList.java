/*
 * Two-level grouping: listData holds one entry per initial, and each entry's userList holds the
 * doctors under it. Finding a doctor means walking listData and then that entry's userList.
 * Getters return the stored lists themselves, and any list never set reads null. Only the
 * innermost doctor class is Serializable; the wrapper and group classes are not, so only a single
 * doctor can be written out whole.
 */
package com.nornelix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Doctors available for a consultation, grouped by the pinyin initial of their names.
 */
public class ConsultationDoctorList {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One initial and the doctors whose names start with it.
     */
    public static class ListDataBean {
        private String namePinyinFirst;
        /**
         * Null until set, so a group whose doctors were never filled in must be checked before its
         * list is iterated.
         */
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

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * One doctor. It is passed back in an Intent extra, so it is Serializable.
         */
        public static class UserListBean implements Serializable {
            /**
             * Every field is a String, which is itself Serializable, so the whole doctor can be
             * serialized. Because it is a static nested class, it carries no hidden reference to
             * an enclosing group or list.
             */
            private String doctorId;
            private String name;
            private String image;
            private String department;
            private String title;
            private String hospital;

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
        }
    }
}
