package com.nornelix.model;

/**
 * A doctor's work status: 1 on duty, 2 busy, 3 off duty.
 */
public class DoctorStatus {
    /**
     * Reads 0 if never set, which is none of the three states.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
