/*
 * Wraps per-day work totals for one month; the outer class holds only the list, and each nested
 * bean pairs a day label with its hours.
 */
package com.nornelix.model;

import java.util.List;

/**
 * Hours worked per day of one month.
 */
public class WorkByMonthStatistics {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One day: its label and the hours worked.
     */
    public static class ListDataBean {
        private String time;
        /**
         * Hours as a double, so fractions such as 7.5 hours are kept; unset it reads 0.0.
         */
        private double totalTime;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(double totalTime) {
            this.totalTime = totalTime;
        }
    }
}
