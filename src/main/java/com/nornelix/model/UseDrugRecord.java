/*
 * Wraps a page of medication rows: the outer class only holds the list, and each nested bean
 * describes one medication with text fields for the drug, how, how often and how much it is taken,
 * and its start and end, plus one boolean in-progress flag. No getter derives or checks anything.
 */
package com.nornelix.model;

import java.util.List;

/**
 * One page of a resident's medication records.
 */
public class UseDrugRecord {
    private List<ListDataBean> listData;

    /**
     * Returns the held list itself; it is null until set.
     */
    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One medication record.
     */
    public static class ListDataBean {
        private String drugName;
        private String standard;
        private String origin;
        private String drugMethod;
        private String drugFrequency;
        /**
         * The amount is text, not a number, and is kept apart from unit; show them together and
         * parse before any arithmetic.
         */
        private String drugNumber;
        private String unit;
        private String drugTime;
        /**
         * Start and end are independent strings; nothing checks their order or ties them to the
         * in-progress flag.
         */
        private String startTime;
        private String endTime;
        /**
         * Whether the medication is still in progress.
         */
        private boolean drugSign;

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getDrugMethod() {
            return drugMethod;
        }

        public void setDrugMethod(String drugMethod) {
            this.drugMethod = drugMethod;
        }

        public String getDrugFrequency() {
            return drugFrequency;
        }

        public void setDrugFrequency(String drugFrequency) {
            this.drugFrequency = drugFrequency;
        }

        public String getDrugNumber() {
            return drugNumber;
        }

        public void setDrugNumber(String drugNumber) {
            this.drugNumber = drugNumber;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getDrugTime() {
            return drugTime;
        }

        public void setDrugTime(String drugTime) {
            this.drugTime = drugTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isDrugSign() {
            return drugSign;
        }

        /**
         * Stored without reference to endTime, so a record can carry an end time and still be
         * flagged in progress; unset it is false.
         */
        public void setDrugSign(boolean drugSign) {
            this.drugSign = drugSign;
        }
    }
}
