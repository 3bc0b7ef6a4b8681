/*
 * Holds one capacity-assessment identifier string, which stays null until setCapacityAssessId is
 * called.
 */
package com.nornelix.model;

public class AbilityAssess {
	private String capacityAssessId;

	public String getCapacityAssessId() {
		return capacityAssessId;
	}

	public void setCapacityAssessId(String capacityAssessId) {
		this.capacityAssessId = capacityAssessId;
	}
	
	
}
