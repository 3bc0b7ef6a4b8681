package com.nornelix.model;

/**
 * One row of a health data list, built on the client: a time, a title (the reading) and the type
 * of reading (for example 血压).
 */
public class HealthListItem {
    private String time;
    /**
     * The reading itself as display text, for example a blood pressure value.
     */
    private String title;
    /**
     * Groups rows by kind of reading.
     */
    private String type;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
