package com.nornelix.model;

import java.util.List;

/**
 * Residents by ability level.
 */
public class OldManQualityStatistics {
    /**
     * Null until set, so check it before iterating. The getter returns this same list, not a copy.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One ability level, its count and chart colour.
     */
    public static class ListDataBean {
        private String capacityAssess;
        private int number;
        /**
         * A "#RRGGBB" colour for the chart.
         */
        private String color;

        public String getCapacityAssess() {
            return capacityAssess;
        }

        public void setCapacityAssess(String capacityAssess) {
            this.capacityAssess = capacityAssess;
        }

        /**
         * Zero when never set.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Stored as given; nothing here checks the "#RRGGBB" form, so a bad value only shows up
         * when it is parsed for drawing.
         */
        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
