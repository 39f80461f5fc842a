/*
 * Amounts the server returns after an order is paid with atoshi: the order amount, the atoshi
 * award and the computing power, all as strings.
 */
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

    public String getTotalAtoshiAward() {
        return totalAtoshiAward;
    }

    public String getTotalCalculatePower() {
        return totalCalculatePower;
    }
}
