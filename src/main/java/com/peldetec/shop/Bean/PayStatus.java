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

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getAwardAtoshiNumber() {
        return awardAtoshiNumber;
    }

    public void setAwardAtoshiNumber(String awardAtoshiNumber) {
        this.awardAtoshiNumber = awardAtoshiNumber;
    }

    public String getCalculatePower() {
        return calculatePower;
    }

    public void setCalculatePower(String calculatePower) {
        this.calculatePower = calculatePower;
    }
}
