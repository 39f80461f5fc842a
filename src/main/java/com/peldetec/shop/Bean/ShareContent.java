/*
 * Holds what a share action sends, with a getter and setter for each field except imgUrl, which
 * can only be set. imgData holds a Bitmap in memory rather than a path, so the object keeps the
 * image alive while it is referenced.
 */
package com.peldetec.shop.Bean;

import android.graphics.Bitmap;

/**
 * What to share: a link (url, title, content, imgUrl) or a picture (imgData).
 */
public class ShareContent {
    private String title;
    private String content;
    private String url;
    private String imgUrl;
    private Bitmap imgData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Bitmap getImgData() {
        return imgData;
    }

    public void setImgData(Bitmap imgData) {
        this.imgData = imgData;
    }
}
