package com.peldetec.shop.Bean;

import java.util.List;

/**
 * Products whose name matches a search.
 */
public class ProductSearch {
    private List<ProductMapListBean> productMapList;

    public List<ProductMapListBean> getProductMapList() {
        return productMapList;
    }

    public static class ProductMapListBean {
        private ProductBean product;
        private List<ProductImgsBean> productImgs;
        private List<SkuListBean> skuList;

        public ProductBean getProduct() {
            return product;
        }

        public List<ProductImgsBean> getProductImgs() {
            return productImgs;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public static class ProductBean {
            private int productId;
            private String productName;
            private String productPrice;
            private String atoshiGiftRatio;
            private String givenCalculatePower;

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getAtoshiGiftRatio() {
                return atoshiGiftRatio;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }
        }

        public static class ProductImgsBean {
            private String productImg;

            public String getProductImg() {
                return productImg;
            }
        }

        public static class SkuListBean {
            private SkuBean sku;

            public SkuBean getSku() {
                return sku;
            }

            public static class SkuBean {
                private String skuType;

                public String getSkuType() {
                    return skuType;
                }
            }
        }
    }
}
