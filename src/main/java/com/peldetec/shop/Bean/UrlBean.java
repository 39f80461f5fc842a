/*
 * Holds one URL string; getter only, so nothing here sets it.
 */
package com.peldetec.shop.Bean;

public class UrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
