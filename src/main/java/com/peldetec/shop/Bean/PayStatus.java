/*
 * Holds a paid order's amount, its atoshi award and its calculate power. All three are kept as
 * strings and read through getters.
 */
package com.peldetec.shop.Bean;

/**
 * The rewards of a paid order.
 */
public class PayStatus {
    private String orderAmount;
    private String awardAtoshiNumber;
    private String calculatePower;

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getAwardAtoshiNumber() {
        return awardAtoshiNumber;
    }

    public String getCalculatePower() {
        return calculatePower;
    }
}
