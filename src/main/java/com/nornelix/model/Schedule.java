/*
 * Models one half-day row of a weekly timetable: the date field labels the row, and seven parallel
 * lists, one per weekday, hold that half-day's slots. Each slot bean carries a start and an end
 * string. No method relates the days to one another or checks the slots.
 */
package com.nornelix.model;

import java.util.List;

/**
 * One row of the weekly schedule (date is "上午" or "下午") with the time slots of each weekday.
 */
public class Schedule {
    private String date;
    /**
     * Each weekday list is independent; a null list and an empty list are different states, and
     * nothing here fills the gaps.
     */
    private List<TimeBean> monday;
    private List<TimeBean> tuesday;
    private List<TimeBean> wednesday;
    private List<TimeBean> thursday;
    private List<TimeBean> friday;
    private List<TimeBean> saturday;
    private List<TimeBean> sunday;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<TimeBean> getMonday() {
        return monday;
    }

    public void setMonday(List<TimeBean> monday) {
        this.monday = monday;
    }

    public List<TimeBean> getTuesday() {
        return tuesday;
    }

    public void setTuesday(List<TimeBean> tuesday) {
        this.tuesday = tuesday;
    }

    public List<TimeBean> getWednesday() {
        return wednesday;
    }

    public void setWednesday(List<TimeBean> wednesday) {
        this.wednesday = wednesday;
    }

    public List<TimeBean> getThursday() {
        return thursday;
    }

    public void setThursday(List<TimeBean> thursday) {
        this.thursday = thursday;
    }

    public List<TimeBean> getFriday() {
        return friday;
    }

    public void setFriday(List<TimeBean> friday) {
        this.friday = friday;
    }

    public List<TimeBean> getSaturday() {
        return saturday;
    }

    public void setSaturday(List<TimeBean> saturday) {
        this.saturday = saturday;
    }

    public List<TimeBean> getSunday() {
        return sunday;
    }

    public void setSunday(List<TimeBean> sunday) {
        this.sunday = sunday;
    }

    /**
     * One time slot: its start and end.
     */
    public static class TimeBean {
        /**
         * Start and end are stored as strings, with no check that start precedes end or that
         * either parses as a time.
         */
        private String start_timestamp;
        private String end_timestamp;

        public String getStart_timestamp() {
            return start_timestamp;
        }

        /**
         * Setting the start never changes the end; callers must set both to form a slot.
         */
        public void setStart_timestamp(String start_timestamp) {
            this.start_timestamp = start_timestamp;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(String end_timestamp) {
            this.end_timestamp = end_timestamp;
        }
    }
}
