package com.nornelix.model;

/**
 * One day of a month and whether it has abnormal readings.
 */
public class UnusualMonth {
    /**
     * Defaults to 0, which is no day of any month.
     */
    private int day;
    /**
     * False by default, meaning no abnormal readings.
     */
    private boolean flag;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
