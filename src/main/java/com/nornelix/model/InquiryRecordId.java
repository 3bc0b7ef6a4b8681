/*
 * Holds one call-record identifier string.
 */
package com.nornelix.model;

public class InquiryRecordId {
	private String vCallRecordId;

	/**
	 * JavaBeans derives the property name VCallRecordId from this pair, because two capitals
	 * follow the get prefix.
	 */
	public String getVCallRecordId() {
		return vCallRecordId;
	}

	public void setVCallRecordId(String vCallRecordId) {
		this.vCallRecordId = vCallRecordId;
	}
	
}
