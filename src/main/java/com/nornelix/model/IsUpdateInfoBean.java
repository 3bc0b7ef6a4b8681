/*
 * Holds a single doctorSign flag, which reads false until setDoctorSign(true) is called.
 */
package com.nornelix.model;

public class IsUpdateInfoBean {
	private boolean doctorSign;

	public boolean isDoctorSign() {
		return doctorSign;
	}

	public void setDoctorSign(boolean doctorSign) {
		this.doctorSign = doctorSign;
	}
	
}
