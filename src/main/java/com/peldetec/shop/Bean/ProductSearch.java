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

    public void setProductMapList(List<ProductMapListBean> productMapList) {
        this.productMapList = productMapList;
    }

    public static class ProductMapListBean {
        private ProductBean product;
        private List<ProductImgsBean> productImgs;
        private List<SkuListBean> skuList;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public List<ProductImgsBean> getProductImgs() {
            return productImgs;
        }

        public void setProductImgs(List<ProductImgsBean> productImgs) {
            this.productImgs = productImgs;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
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

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getAtoshiGiftRatio() {
                return atoshiGiftRatio;
            }

            public void setAtoshiGiftRatio(String atoshiGiftRatio) {
                this.atoshiGiftRatio = atoshiGiftRatio;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }

            public void setGivenCalculatePower(String givenCalculatePower) {
                this.givenCalculatePower = givenCalculatePower;
            }
        }

        public static class ProductImgsBean {
            private String productImg;

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }
        }

        public static class SkuListBean {
            private SkuBean sku;

            public SkuBean getSku() {
                return sku;
            }

            public void setSku(SkuBean sku) {
                this.sku = sku;
            }

            public static class SkuBean {
                private String skuType;

                public String getSkuType() {
                    return skuType;
                }

                public void setSkuType(String skuType) {
                    this.skuType = skuType;
                }
            }
        }
    }
}
