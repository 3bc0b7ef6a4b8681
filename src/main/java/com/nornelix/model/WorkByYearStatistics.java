/*
 * Wraps per-month work totals for one year; the outer class holds only the list, and each nested
 * bean pairs a month label with its hours.
 */
package com.nornelix.model;

import java.util.List;

/**
 * Hours worked per month of one year.
 */
public class WorkByYearStatistics {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One month: its label and the hours worked.
     */
    public static class ListDataBean {
        private String month;
        /**
         * A double, so part hours are kept; unset it reads 0.0, the same as a month with no work.
         */
        private double totalTime;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(double totalTime) {
            this.totalTime = totalTime;
        }
    }
}
