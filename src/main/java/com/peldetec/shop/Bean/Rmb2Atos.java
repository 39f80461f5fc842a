/*
 * Pairs two doubles, userRmb and atoshiRmbPrice, behind plain getters and setters; both read 0.0
 * until set, and the class does no arithmetic with them.
 */
package com.peldetec.shop.Bean;

public class Rmb2Atos {

    private double userRmb;
    private double atoshiRmbPrice;

    public double getUserRmb() {
        return userRmb;
    }

    public void setUserRmb(double userRmb) {
        this.userRmb = userRmb;
    }

    public double getAtoshiRmbPrice() {
        return atoshiRmbPrice;
    }

    public void setAtoshiRmbPrice(double atoshiRmbPrice) {
        this.atoshiRmbPrice = atoshiRmbPrice;
    }
}
