/*
 * Holds a single string account value behind a getter and setter pair.
 */
package com.peldetec.shop.Bean;

public class AtoshiAccount {

    private String atoshiAccount;

    public String getAtoshiAccount() {
        return atoshiAccount;
    }

    public void setAtoshiAccount(String atoshiAccount) {
        this.atoshiAccount = atoshiAccount;
    }
}
