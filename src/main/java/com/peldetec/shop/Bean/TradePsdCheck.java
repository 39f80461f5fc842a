package com.peldetec.shop.Bean;

/**
 * Whether the trade password entered is right.
 */
public class TradePsdCheck {
    private boolean right;

    public boolean isRight() {
        return right;
    }
}
