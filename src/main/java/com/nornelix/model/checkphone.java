package com.nornelix.model;

/**
 * Whether a doctor account with a phone number exists.
 */
public class checkphone {
    private boolean exist;

    public boolean isExist() {
        // False when never set, so a missing value reads the same as "no account".
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
