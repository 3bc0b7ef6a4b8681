/*
 * Holds one breathing reading as an int value, two separate boolean flags and two text fields.
 * Each field is read and written directly with no checks. The isNormal field has two pairs of
 * accessors, while norml has its own pair.
 */
package com.nornelix.model;

public class huxi {
    private int breathingValue;
    private boolean isNormal;
    private String date;
    /**
     * A separate flag from isNormal; setting one never changes the other.
     */
    private boolean norml;
    private String measuretime;

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public String getMeasuretime() {
        return measuretime;
    }

    public void setMeasuretime(String measuretime) {
        this.measuretime = measuretime;
    }

    public boolean isNorml() {
        return norml;
    }

    public void setNorml(boolean norml) {
        this.norml = norml;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Reads the same field as isNormal(), and setIsNormal writes the same field as setNormal.
     * Either pair can be used and the result is the same.
     */
    public boolean isIsNormal() {
        return isNormal;
    }

    public void setIsNormal(boolean isNormal) {
        this.isNormal = isNormal;
    }

    public int getBreathingValue() {
        return breathingValue;
    }

    public void setBreathingValue(int breathingValue) {
        this.breathingValue = breathingValue;
    }
}
