/*
 * Keeps one numeric value together with a time, a ripe flag, a record id and a shown-once flag;
 * only the two flags can change after construction.
 */
package com.peldetec.shop.Bean;

public class Water {

    /**
     * That Water has been shown once.
     */
    private boolean isShowed = false;

    /**
     * water's number
     */
    private double number;
    /**
     * A long whose unit the class does not fix; it is returned exactly as passed in.
     */
    private long time;
    private boolean isRipe;
    private int gameCoinRecordId;

    /**
     * isShowed is not a parameter, so every new instance starts with it false.
     */
    public Water(double number, long time, boolean isRipe, int gameCoinRecordId) {
        this.number = number;
        this.time = time;
        this.isRipe = isRipe;
        this.gameCoinRecordId = gameCoinRecordId;
    }

    public boolean isShowed() {
        return isShowed;
    }

    public void setShowed(boolean showed) {
        isShowed = showed;
    }

    public double getNumber() {
        return number;
    }

    public int getGameCoinRecordId() {
        return gameCoinRecordId;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns a boxed Boolean made from the primitive field, so the result is never null.
     */
    public Boolean isRipe() {
        return isRipe;
    }

    public void setRipe(boolean ripe) {
        isRipe = ripe;
    }
}
