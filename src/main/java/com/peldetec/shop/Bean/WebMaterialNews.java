/*
 * Holds news items as a list of DataBean, each with a title, body HTML and a link, so a view can
 * render the HTML or open the link; getters only.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class WebMaterialNews {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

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
