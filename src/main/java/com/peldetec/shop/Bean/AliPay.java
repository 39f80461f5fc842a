package com.peldetec.shop.Bean;

/**
 * An Alipay prepay answer: data is the signed order string handed to PayTask.payV2.
 * chargeId names the fee order when a withdrawal charge is paid.
 */
public class AliPay {
    private String data;
    private String chargeId;

    public String getData() {
        return data;
    }

    public String getChargeId() {
        return chargeId;
    }
}
