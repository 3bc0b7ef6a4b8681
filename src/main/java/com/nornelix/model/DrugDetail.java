/*
 * Carries one drug's details as flat fields, each set and read through plain accessors with no
 * checks or conversions.
 */
package com.nornelix.model;

/**
 * Details of one drug, copied into a new medication record.
 */
public class DrugDetail {
    private String standard;
    private String origin;
    private String drugMethod;
    private String drugFrequency;
    /**
     * The only numeric field; it reads 0 until set, so a detail never filled in cannot be told
     * apart from one with a count of zero.
     */
    private int drugNumber;
    /**
     * The unit and the other text fields stay null until set, so code copying them into a record
     * must allow for null.
     */
    private String unit;
    private String drugTime;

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

    public int getDrugNumber() {
        return drugNumber;
    }

    public void setDrugNumber(int drugNumber) {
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
}
