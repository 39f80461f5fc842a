package com.peldetec.shop.Bean;

/**
 * A submitted wish waiting for payment: its id, price, atoshi discount and rewards, as text.
 */
public class Wish {
    private String wishId;
    private String money;
    private String payDiscountAtoshi;
    private String payDiscountAtoshiText;
    private String power;
    private String number;

    public String getWishId() {
        return wishId;
    }

    public String getMoney() {
        return money;
    }

    public String getPayDiscountAtoshi() {
        return payDiscountAtoshi;
    }

    public String getPayDiscountAtoshiText() {
        return payDiscountAtoshiText;
    }

    public String getPower() {
        return power;
    }

    public String getNumber() {
        return number;
    }
}
