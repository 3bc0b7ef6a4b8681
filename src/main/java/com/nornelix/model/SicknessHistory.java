/*
 * Groups a patient's history: five lists of strings for surgical, other-allergy, family, habit and
 * drug-allergy entries, and two single strings for marital and reproductive history. The list
 * getters return the stored lists themselves, so callers that edit them edit this record. Any list
 * stays null until its setter runs, and no field is checked for content.
 */
package com.nornelix.model;

import java.util.List;

public class SicknessHistory {
	private List<String> operation_history;// 手术史
	private List<String> other_allergy;// 其它过敏史
	private List<String> fhx;// 家族史
	private List<String> personal_habits;// 个人习惯
	private List<String> drug_allergy;// 药物过敏史
	private String marital_status;//婚姻史
	private String procreate;//生育史
	
	public String getMarital_status() {
		return marital_status;
	}

	public void setMarital_status(String marital_status) {
		this.marital_status = marital_status;
	}

	public String getProcreate() {
		return procreate;
	}

	public void setProcreate(String procreate) {
		this.procreate = procreate;
	}

	public List<String> getOperation_history() {
		return operation_history;
	}

	public void setOperation_history(List<String> operation_history) {
		this.operation_history = operation_history;
	}

	public List<String> getOther_allergy() {
		return other_allergy;
	}

	public void setOther_allergy(List<String> other_allergy) {
		this.other_allergy = other_allergy;
	}

	public List<String> getFhx() {
		return fhx;
	}

	public void setFhx(List<String> fhx) {
		this.fhx = fhx;
	}

	public List<String> getPersonal_habits() {
		return personal_habits;
	}

	public void setPersonal_habits(List<String> personal_habits) {
		this.personal_habits = personal_habits;
	}

	public List<String> getDrug_allergy() {
		return drug_allergy;
	}

	public void setDrug_allergy(List<String> drug_allergy) {
		this.drug_allergy = drug_allergy;
	}
	

}
