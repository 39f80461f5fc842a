package com.peldetec.shop.Bean;

/**
 * A WeChat prepay answer: the fields of the OpenSDK PayReq, plus chargeId naming the fee order
 * when a withdrawal charge is paid.
 */
public class WechatPay {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String chargeId;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getChargeId() {
        return chargeId;
    }
}
