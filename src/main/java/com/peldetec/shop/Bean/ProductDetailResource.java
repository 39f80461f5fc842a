/*
 * Holds the detail blocks shown under a product, in list order, each as one
 * ProductDescriptionListBean. Neither class has setters or constructors, so the fields can only be
 * filled by reflection, as a JSON parser does.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The detail blocks under a product. type 1 is an image, 2 a video, 3 HTML text, 4 a link.
 */
public class ProductDetailResource {
    /**
     * Stays null until set, so a caller must check it before iterating.
     */
    private List<ProductDescriptionListBean> productDescriptionList;

    public List<ProductDescriptionListBean> getProductDescriptionList() {
        return productDescriptionList;
    }

    public static class ProductDescriptionListBean {
        /**
         * Selects one of the four kinds; an unset type reads 0, which matches none of them.
         */
        private int type;
        private String productImgUrl;
        private String productVideoUrl;
        private String productVideoImgUrl;
        private String productUrl;
        private String productDescription;

        public int getType() {
            return type;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public String getProductVideoUrl() {
            return productVideoUrl;
        }

        public String getProductVideoImgUrl() {
            return productVideoImgUrl;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getProductDescription() {
            return productDescription;
        }
    }
}
