/*
 * Holds five int values, each with a plain getter and setter. Nothing is summed, checked or
 * derived here. Any field never set reads 0, so a caller can't tell an unset value from a real
 * zero.
 */
package com.nornelix.model;

public class UnusualStatistics {
    private int blood;
    private int breath;
    private int sleep;
    private int bodyMove;
    private int heart;

    public int getBreath() {
        return breath;
    }

    public void setBreath(int breath) {
        this.breath = breath;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getBodyMove() {
        return bodyMove;
    }

    public void setBodyMove(int bodyMove) {
        this.bodyMove = bodyMove;
    }

    public int getBlood() {
        return blood;
    }

    public void setBlood(int blood) {
        this.blood = blood;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }
}
