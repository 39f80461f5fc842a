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

    public void setWishId(String wishId) {
        this.wishId = wishId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayDiscountAtoshi() {
        return payDiscountAtoshi;
    }

    public void setPayDiscountAtoshi(String payDiscountAtoshi) {
        this.payDiscountAtoshi = payDiscountAtoshi;
    }

    public String getPayDiscountAtoshiText() {
        return payDiscountAtoshiText;
    }

    public void setPayDiscountAtoshiText(String payDiscountAtoshiText) {
        this.payDiscountAtoshiText = payDiscountAtoshiText;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
