/*
 * Carries a console info string, a consultation number string and an int type code; type defaults
 * to 0, and no meanings for it are defined here.
 */
package com.nornelix.model;

public class UmengModel {
	private String consoleInfo;
	private String consultation_number;
	private int type;

	public String getConsoleInfo() {
		return consoleInfo;
	}

	public void setConsoleInfo(String consoleInfo) {
		this.consoleInfo = consoleInfo;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getConsultation_number() {
		return consultation_number;
	}

	public void setConsultation_number(String consultation_number) {
		this.consultation_number = consultation_number;
	}
}
