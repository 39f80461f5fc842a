package com.peldetec.shop.Bean;

/**
 * The attribute value picked or cleared in the sku picker.
 */
public class SelectSkuAttr {
    private String attributeName;
    private String value;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
