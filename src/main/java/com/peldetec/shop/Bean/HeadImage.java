package com.peldetec.shop.Bean;

/**
 * An uploaded image: imgFileName is the name to send back, readPath the URL to show.
 */
public class HeadImage {
    private URLBean URL;

    public URLBean getURL() {
        return URL;
    }

    public static class URLBean {
        private String imgFileName;
        private String readPath;

        public String getImgFileName() {
            return imgFileName;
        }

        public String getReadPath() {
            return readPath;
        }
    }
}
