package com.peldetec.shop.Bean;

import java.util.List;

public class WebMaterialVideo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String videoTitle;
        private String videoImg;
        private String readVideoUrl;

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getReadVideoUrl() {
            return readVideoUrl;
        }

        public void setReadVideoUrl(String readVideoUrl) {
            this.readVideoUrl = readVideoUrl;
        }
    }
}
