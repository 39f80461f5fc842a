/*
 * Holds an explain text and three charge values, one per currency name, all as Strings that stay
 * null until set.
 */
package com.peldetec.shop.Bean;

public class ServiceCharge {

    private String explain;
    /**
     * Charges are Strings, not numbers, so arithmetic needs parsing first, and
     * Double.parseDouble(null) or new BigDecimal((String) null) throws a NullPointerException.
     */
    private String ethCharge;
    private String usdtCharge;
    private String btcCharge;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getEthCharge() {
        return ethCharge;
    }

    public void setEthCharge(String ethCharge) {
        this.ethCharge = ethCharge;
    }

    public String getUsdtCharge() {
        return usdtCharge;
    }

    public void setUsdtCharge(String usdtCharge) {
        this.usdtCharge = usdtCharge;
    }

    public String getBtcCharge() {
        return btcCharge;
    }

    public void setBtcCharge(String btcCharge) {
        this.btcCharge = btcCharge;
    }
}
