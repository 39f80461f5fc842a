package com.peldetec.shop.Bean;

import java.util.List;

public class WebMaterialNews {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String newsTitle;
        private String newsHtml;
        private String newsLink;

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsHtml() {
            return newsHtml;
        }

        public void setNewsHtml(String newsHtml) {
            this.newsHtml = newsHtml;
        }

        public String getNewsLink() {
            return newsLink;
        }

        public void setNewsLink(String newsLink) {
            this.newsLink = newsLink;
        }
    }
}
