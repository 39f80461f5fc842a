/*
 * Holds the user's balances in five currencies, each as a String as sent, so no floating-point
 * rounding happens here; there are getters only.
 */
package com.peldetec.shop.Bean;

/**
 * The user's balances, as decimal text.
 */
public class Property {
    private String rmb;
    private String atoshi;
    private String btc;
    private String eth;
    private String usdt;

    public String getRmb() {
        return rmb;
    }

    public String getAtoshi() {
        return atoshi;
    }

    public String getBtc() {
        return btc;
    }

    public String getEth() {
        return eth;
    }

    public String getUsdt() {
        return usdt;
    }
}
