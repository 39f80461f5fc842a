package com.peldetec.shop.Bean;

/**
 * The ATOS price in RMB.
 */
public class Exchange {
    private double price;

    public double getPrice() {
        return price;
    }
}
