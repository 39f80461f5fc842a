package com.peldetec.shop.Bean;

/**
 * Text and image drawn into a long picture for sharing.
 */
public class GeneratePicInfo {
    private String content;
    private String imageUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
