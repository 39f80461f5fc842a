package com.peldetec.shop.Bean;

/**
 * The freight for an order; 0 means free shipping.
 */
public class Freight {
    private double calculateFreight;

    public double getCalculateFreight() {
        return calculateFreight;
    }
}
