/*
 * Holds one resident search hit as a mutable bean: id, image, name, address and phone as text,
 * plus an int bind flag, each with a getter and setter that apply no checks.
 */
package com.nornelix.model;

/**
 * A resident found by ID number, with whether the doctor has already bound them.
 */
public class SearchOldmanByIdNum {
    private String elderId;
    private String image;
    private String name;
    private String address;
    private String telephone;
    /**
     * 0 unbound, 1 bound.
     */
    private int bindSign;

    public String getElderId() {
        return elderId;
    }

    public void setElderId(String elderId) {
        this.elderId = elderId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getBindSign() {
        return bindSign;
    }

    /**
     * Any int is stored; with the default 0 an unset flag reads as unbound, and values other than
     * 0 and 1 pass through.
     */
    public void setBindSign(int bindSign) {
        this.bindSign = bindSign;
    }
}
