package com.peldetec.shop.Bean;

public class WebMaterialVideo {
    public static class DataBean {
        private String videoTitle;
        private String videoImg;
        private String readVideoUrl;

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getReadVideoUrl() {
            return readVideoUrl;
        }
    }
}
