/*
 * Holds a resident's medical record header as a mutable bean; every field has a plain getter and
 * setter with no checks, so unset strings read as null and unset numbers as 0.
 */
package com.nornelix.model;

/**
 * The header of a resident's medical record: who the resident is and the latest ability score.
 */
public class MedicalRecord {
    private String elderId;
    private String name;
    private String image;
    /**
     * 1 male, otherwise female.
     */
    private int gender;
    /**
     * Age is kept as text, so any numeric use must parse it and handle null first.
     */
    private String age;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real score of 0.
     */
    private int score;
    private String capacityResult;

    public String getElderId() {
        return elderId;
    }

    public void setElderId(String elderId) {
        this.elderId = elderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCapacityResult() {
        return capacityResult;
    }

    public void setCapacityResult(String capacityResult) {
        this.capacityResult = capacityResult;
    }
}
