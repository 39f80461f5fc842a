/*
 * Holds one product card's values and has a setter for every field, so the code that builds a grid
 * fills it from a list or search result. id is an int; every other value, price and power
 * included, is kept as display text.
 */
package com.peldetec.shop.Bean;

/**
 * One card of a product grid, filled from a list or search answer.
 */
public class ProductShow {
    private int id;
    private String name;
    private String img;
    /**
     * Kept as text, so it is shown as given and never rounded here.
     */
    private String price;
    private String unit;
    private String atoshi;
    private String power;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAtoshi() {
        return atoshi;
    }

    public void setAtoshi(String atoshi) {
        this.atoshi = atoshi;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
