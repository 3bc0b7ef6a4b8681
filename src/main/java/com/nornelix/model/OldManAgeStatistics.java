/*
 * Holds residents counted by age band; the outer class only carries the list, and each nested bean
 * holds a band label, its count and the colour to draw it with.
 */
package com.nornelix.model;

import java.util.List;

/**
 * Residents by age band.
 */
public class OldManAgeStatistics {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One age band, its count and chart colour.
     */
    public static class ListDataBean {
        /**
         * A display label for the band, kept as free text with no parsing into numeric bounds.
         */
        private String ageScope;
        private int number;
        /**
         * A "#RRGGBB" colour for the chart.
         */
        private String color;

        public String getAgeScope() {
            return ageScope;
        }

        public void setAgeScope(String ageScope) {
            this.ageScope = ageScope;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getColor() {
            return color;
        }

        /**
         * Stored as given; the colour format is not checked here.
         */
        public void setColor(String color) {
            this.color = color;
        }
    }
}
