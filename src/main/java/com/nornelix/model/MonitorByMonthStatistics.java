/*
 * Wraps a list of per-day abnormal-reading counts; the outer class only holds the list, and each
 * nested bean pairs a date string with its count.
 */
package com.nornelix.model;

import java.util.List;

/**
 * Abnormal readings per day of the recent period.
 */
public class MonitorByMonthStatistics {
    private List<ListDataBean> listData;

    /**
     * Returns the stored list itself, not a copy, so changes through it alter this object; it is
     * null until set.
     */
    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One day and its count of abnormal readings.
     */
    public static class ListDataBean {
        private String date;
        private int abnormalNum;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getAbnormalNum() {
            return abnormalNum;
        }

        public void setAbnormalNum(int abnormalNum) {
            this.abnormalNum = abnormalNum;
        }
    }
}
