/*
 * Holds one doctor's total amount as a double, so it follows binary floating-point rounding and
 * defaults to 0.0.
 */
package com.nornelix.model;

public class PersonAccount {
    private double doctorTotalAmount;

    public double getDoctorTotalAmount() {
        return doctorTotalAmount;
    }

    public void setDoctorTotalAmount(double doctorTotalAmount) {
        this.doctorTotalAmount = doctorTotalAmount;
    }
}
