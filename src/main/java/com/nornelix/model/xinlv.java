/*
 * Holds one heart rate reading as a time string and an integer rate, with plain getters and
 * setters that do no checking.
 */
package com.nornelix.model;

/**
 * One heart rate reading (心率).
 */
public class xinlv {
    private String time;
    private int heart_rate;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(int heart_rate) {
        this.heart_rate = heart_rate;
    }
}
