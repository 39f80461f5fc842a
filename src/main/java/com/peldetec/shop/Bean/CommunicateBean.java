package com.peldetec.shop.Bean;

import java.io.Serializable;

/**
 * The product card sent into the customer-service chat as an intent extra.
 */
public class CommunicateBean implements Serializable {
    private String text;
    private String link;
    private String img;
    private String price;

    public void setText(String text) {
        this.text = text;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
