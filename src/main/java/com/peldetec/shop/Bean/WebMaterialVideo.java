/*
 * Holds video items as a list of DataBean, each with a title, an image URL and a video URL under
 * the key readVideoUrl; getters only, and the list reads null until set.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class WebMaterialVideo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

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
