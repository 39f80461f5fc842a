/*
 * Carries one SKU's fields through plain getters and setters with no validation; the price and the
 * two given amounts are Strings, while skuId and productId are ints.
 */
package com.peldetec.shop.Bean;

public class MSku {
    /**
     * The int ids default to 0 when never set, so this class alone cannot tell a 0 id apart from
     * an unset one.
     */
    private int skuId;
    private String  skuPrice;
    private String editTime;
    private String givenAtoshi;
    private String givenCalculatePower ;
    private int  productId;
    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }


    public String getGivenAtoshi() {
        return givenAtoshi;
    }

    public void setGivenAtoshi(String givenAtoshi) {
        this.givenAtoshi = givenAtoshi;
    }

    public String getGivenCalculatePower() {
        return givenCalculatePower;
    }

    public void setGivenCalculatePower(String givenCalculatePower) {
        this.givenCalculatePower = givenCalculatePower;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
