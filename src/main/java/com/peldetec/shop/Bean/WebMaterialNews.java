package com.peldetec.shop.Bean;

public class WebMaterialNews {
    public static class DataBean {
        private String newsTitle;
        private String newsHtml;
        private String newsLink;

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getNewsHtml() {
            return newsHtml;
        }

        public String getNewsLink() {
            return newsLink;
        }
    }
}
