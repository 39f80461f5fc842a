package com.peldetec.shop.Bean;

/**
 * The customer-service account to chat with.
 */
public class CustomerServiceUser {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
