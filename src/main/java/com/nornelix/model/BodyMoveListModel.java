/*
 * Holds one point of a body-movement series: a measuretime string and an int signDataValue, which
 * is 0 when never set.
 */
package com.nornelix.model;

public class BodyMoveListModel {

    /**
     * measuretime : 0:00
     * signDataValue : 0
     */

    private String measuretime;
    private int signDataValue;

    public String getMeasuretime() {
        return measuretime;
    }

    public void setMeasuretime(String measuretime) {
        this.measuretime = measuretime;
    }

    public int getSignDataValue() {
        return signDataValue;
    }

    public void setSignDataValue(int signDataValue) {
        this.signDataValue = signDataValue;
    }
}
