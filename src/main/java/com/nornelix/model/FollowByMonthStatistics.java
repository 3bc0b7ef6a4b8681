/*
 * One month's follow-up counts are held as a list of day rows in listData. The getter returns the
 * stored list itself, and the list reads null until set.
 */
package com.nornelix.model;

import java.util.List;

/**
 * Follow-ups per day of one month.
 */
public class FollowByMonthStatistics {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One day: its label and the number of follow-ups.
     */
    public static class ListDataBean {
        private String time;
        /**
         * A day whose count was never set reads 0, the same as a day with no follow-ups.
         */
        private int number;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
