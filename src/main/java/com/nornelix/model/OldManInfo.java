/*
 * Holds one resident's basic profile as a mutable bean; each field has an unchecked getter and
 * setter, so unset text reads as null and gender reads as 0, which the gender rule counts as
 * female.
 */
package com.nornelix.model;

/**
 * Basic information of one resident (elder).
 */
public class OldManInfo {
    private String image;
    private String name;
    /**
     * 1 male, otherwise female.
     */
    private int gender;
    /**
     * Age is held as text; parse it and handle null before any numeric use.
     */
    private String age;
    private String national;
    private String nativePlace;
    private String telephone;
    /**
     * Uses an underscore name unlike its camelCase neighbours, and its accessors follow it as
     * getId_num and setId_num.
     */
    private String id_num;
    private String area;
    private String address;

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

    public int getGender() {
        return gender;
    }

    /**
     * Any int is accepted; a value other than 1, such as 2 or a negative number, falls into the
     * female case.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
