/*
 * Holds one abnormal record as seven private fields, each with a plain getter and setter that read
 * or overwrite it with no checks. Nothing is computed here. A numeric field that is never set
 * reads 0, and a text field reads null.
 */
package com.nornelix.model;

/**
 * Description    : 所有异常数据
 */
public class UnusualSleepQuality {
    private String image;
    /**
     * Both pressures and the heart rate are plain ints, so an unset value (0) looks the same as a
     * stored 0.
     */
    private int low_pressure;
    private int high_pressure;
    private String name;
    private int heart_rate;
    /**
     * The time is kept as free text; no format is parsed or enforced.
     */
    private String time;
    private String elderId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLow_pressure() {
        return low_pressure;
    }

    public void setLow_pressure(int low_pressure) {
        this.low_pressure = low_pressure;
    }

    public int getHigh_pressure() {
        return high_pressure;
    }

    public void setHigh_pressure(int high_pressure) {
        this.high_pressure = high_pressure;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(int heart_rate) {
        this.heart_rate = heart_rate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getElderId() {
        return elderId;
    }

    public void setElderId(String elderId) {
        this.elderId = elderId;
    }
}
