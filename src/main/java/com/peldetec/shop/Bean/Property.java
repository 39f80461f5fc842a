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

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getAtoshi() {
        return atoshi;
    }

    public void setAtoshi(String atoshi) {
        this.atoshi = atoshi;
    }

    public String getBtc() {
        return btc;
    }

    public void setBtc(String btc) {
        this.btc = btc;
    }

    public String getEth() {
        return eth;
    }

    public void setEth(String eth) {
        this.eth = eth;
    }

    public String getUsdt() {
        return usdt;
    }

    public void setUsdt(String usdt) {
        this.usdt = usdt;
    }
}
