/*
 * Server payload of banner entries, each with only its image address as a string.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class BannerList {
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public static class BannerListBean {
        private String bannerImg;

        public String getBannerImg() {
            return bannerImg;
        }
    }
}
