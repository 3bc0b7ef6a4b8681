package com.nornelix.model;

import java.io.Serializable;

/**
 * A drug picked for a prescription. The count and usage are filled in on the client. It is passed
 * back in an Intent extra, so it is Serializable.
 */
public class Drug implements Serializable {
    /**
     * Id of the drug in the prescription list.
     */
    private String recipeDrugId;
    private String drugName;
    /**
     * The two fields below are filled in on the client. No serialVersionUID is declared, so
     * changing the fields changes the serialized form.
     */
    private String dosageForm;
    private String unit;
    /**
     * Count entered on the client. Reads 0 until set.
     */
    private int num;
    private String usage;

    public String getRecipeDrugId() {
        return recipeDrugId;
    }

    public void setRecipeDrugId(String recipeDrugId) {
        this.recipeDrugId = recipeDrugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
