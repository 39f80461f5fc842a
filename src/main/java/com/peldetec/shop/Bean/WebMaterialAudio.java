/*
 * Holds audio items as a list of DataBean, each a title and an audio URL string; getters only, and
 * the list reads null until set.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class WebMaterialAudio {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String audioTitle;
        private String audioUrl;

        public String getAudioTitle() {
            return audioTitle;
        }

        public String getAudioUrl() {
            return audioUrl;
        }
    }
}
