package com.peldetec.shop.Bean;

/**
 * The attribute value picked or cleared in the sku picker.
 */
public class SelectSkuAttr {
    private String attributeName;
    private String value;

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
