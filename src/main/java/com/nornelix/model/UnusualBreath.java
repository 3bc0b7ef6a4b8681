/*
 * Holds one abnormal breathing reading as a mutable bean: which resident, their name and image,
 * when the reading was taken as text, and the value as an int.
 */
package com.nornelix.model;

/**
 * An abnormal breathing reading of one resident.
 */
public class UnusualBreath {
    private String elderId;
    private String name;
    private String image;
    private String time;
    /**
     * A plain int with no unit or range check; any value is stored, and unset it reads 0.
     */
    private int breathingValue;

    public String getElderId() {
        return elderId;
    }

    public void setElderId(String elderId) {
        this.elderId = elderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getBreathingValue() {
        return breathingValue;
    }

    public void setBreathingValue(int breathingValue) {
        this.breathingValue = breathingValue;
    }
}
