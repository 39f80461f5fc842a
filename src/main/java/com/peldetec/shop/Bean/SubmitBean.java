/*
 * Holds one order line as three ints filled by setters; there are no getters, and an unset field
 * stays 0.
 */
package com.peldetec.shop.Bean;

/**
 * One line of an order being submitted.
 */
public class SubmitBean {
    private int productId;
    private int skuId;
    private int productNum;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
