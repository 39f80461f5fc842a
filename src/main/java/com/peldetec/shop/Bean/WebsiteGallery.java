package com.peldetec.shop.Bean;

import java.io.Serializable;

/**
 * One picture of a website album. Serializable because the list travels as an intent extra.
 */
public class WebsiteGallery implements Serializable {
    private String url;
    private String description;
    private String addTime;

    public WebsiteGallery(String url, String description, String addTime) {
        this.url = url;
        this.description = description;
        this.addTime = addTime;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
