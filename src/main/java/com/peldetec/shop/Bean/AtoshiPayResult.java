package com.peldetec.shop.Bean;

/**
 * The result of paying an order with atoshi.
 */
public class AtoshiPayResult {
    private String orderAmount;
    private String totalAtoshiAward;
    private String totalCalculatePower;

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getTotalAtoshiAward() {
        return totalAtoshiAward;
    }

    public void setTotalAtoshiAward(String totalAtoshiAward) {
        this.totalAtoshiAward = totalAtoshiAward;
    }

    public String getTotalCalculatePower() {
        return totalCalculatePower;
    }

    public void setTotalCalculatePower(String totalCalculatePower) {
        this.totalCalculatePower = totalCalculatePower;
    }
}
