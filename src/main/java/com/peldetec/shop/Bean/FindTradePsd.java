package com.peldetec.shop.Bean;

/**
 * The account (mobile or e-mail) that receives the code for resetting the trade password.
 */
public class FindTradePsd {
    private String userMobile;

    public String getUserMobile() {
        return userMobile;
    }
}
