package com.peldetec.shop.Bean;

/**
 * Whether the user has set a trade password.
 */
public class TradePsdStatus {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
