/*
 * Holds one sleep record with deep and light sleep as doubles, a date string, one boolean flag and
 * a separate deep_light string. Every value is stored as given, with no checks. The two durations
 * each have a double setter and an int setter.
 */
package com.nornelix.model;

public class sleep {

    private double deepSleepTime;
    private double lightSleepTime;
    private String date;
    private boolean isNormal;
    /**
     * A separate text field; it is never built from deepSleepTime or lightSleepTime.
     */
    private String deep_light;
    public String getDeep_light() {
        return deep_light;
    }

    public void setDeep_light(String deep_light) {
        this.deep_light = deep_light;
    }

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public double getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(double deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public double getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(double lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * An int argument picks this overload, and the value is widened to double, so 7 is stored as
     * 7.0. The double setter would give the same result.
     */
    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    /**
     * Works the same way as the int setter for deep sleep, for example storing 3 as 3.0.
     */
    public void setLightSleepTime(int lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }
}
