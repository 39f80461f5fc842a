/*
 * Holds a list of favorites, where each entry pairs the favorite record with the product, its SKU
 * list and its images, and every class only stores and returns values. The nested types repeat the
 * names of Cart's nested types but are distinct classes, lack Serializable and differ in some
 * field types. A Fav entry therefore cannot be used where a Cart entry is expected.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class Fav {

    /**
     * Null until set, so an unset list and an empty one are different states for callers.
     */
    private List<CollectShopListBean> collectShopList;

    public List<CollectShopListBean> getCollectShopList() {
        return collectShopList;
    }

    public void setCollectShopList(List<CollectShopListBean> collectShopList) {
        this.collectShopList = collectShopList;
    }

    /**
     * Its four fields have getters but no setters, so they stay null unless reflection or
     * deserialization fills them, and callers of getProduct() must handle null.
     */
    public static class CollectShopListBean {
        private CollectShopBean collectShop;
        private ProductBean product;

       /**
        * The favorite record itself: collectShopId identifies it and it links a userId to a
        * productId. Every field has a setter.
        */
       public static class CollectShopBean {
            private int collectShopId;
            private long userId;
            private int productId;
            private String addTime;
            /**
             * An int whose values are not defined here and which reads 0 on a new bean. It lives
             * on the record rather than on the product, so two records for the same product carry
             * independent values.
             */
            private int checkStatus;

            public int getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public int getCollectShopId() {
                return collectShopId;
            }

            public void setCollectShopId(int collectShopId) {
                this.collectShopId = collectShopId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }
        }

        public CollectShopBean getCollectShop() {
            return collectShop;
        }

        public ProductBean getProduct() {
            return product;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        /**
         * Unlike Cart's single sku, a favorite keeps several SKUs, and nothing here orders them.
         * Picking one, such as the cheapest, means parsing each skuPrice string.
         */
        private List<SkuListBean> skuList;
        private List<ProductImgsBean> productImgs;

        public List<ProductImgsBean> getProductImgs() {
            return productImgs;
        }

        public static class ProductImgsBean {

            private int productImgId;
            private int productId;
            private String productImg;
            private Object productImgUrl;
            private String addTime;

            public int getProductImgId() {
                return productImgId;
            }

            public void setProductImgId(int productImgId) {
                this.productImgId = productImgId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public Object getProductImgUrl() {
                return productImgUrl;
            }

            public void setProductImgUrl(Object productImgUrl) {
                this.productImgUrl = productImgUrl;
            }
        }

        /**
         * Only skuStock can be written, through setSkuStock. The price, cost, gift, time and image
         * fields are read-only and stay null or 0 until reflection or deserialization fills them.
         */
        public static class SkuListBean {

            private int skuId;
            private int productId;
            private String skuPrice;
            private String editTime;
            private String givenAtoshi;
            private String givenCalculatePower;

            public String getSkuImg() {
                return skuImg;
            }

            private String skuImg;
            /**
             * Cost and price are both strings, so a margin such as skuPrice "12.00" minus skuCost
             * "8.50" = 3.50 requires parsing both; BigDecimal avoids the binary rounding a double
             * would add.
             */
            private String skuCost;
            private int skuStock;

            public int getSkuId() {
                return skuId;
            }


            public String getSkuPrice() {
                return skuPrice;
            }

            public String getEditTime() {
                return editTime;
            }

            public String getGivenAtoshi() {
                return givenAtoshi;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }



            public int getProductId() {
                return productId;
            }

            public String getSkuCost() {
                return skuCost;
            }

            public int getSkuStock() {
                return skuStock;
            }

            /**
             * Stores the value as given, so zero or negative stock is accepted.
             */
            public void setSkuStock(int skuStock) {
                this.skuStock = skuStock;
            }
        }
        /**
         * Has the same fields as Cart's ProductBean except that it lacks customNumber and types
         * productSortId as Object instead of int. More fields have setters here, but
         * productDescription, productStock, both prices and the gift fields remain read-only.
         */
        public static class ProductBean {

            private int productId;
            private String productName;
            private String productType;
            private String productAd;
            /**
             * Typed as Object, while ProductImgsBean keeps images as Strings, so reading it as
             * text needs an instanceof check or a cast, which throws ClassCastException for
             * another type.
             */
            private Object productImg;
            private String productDescription;
            private int productStock;
            private String productPrice;
            private String productActivityPrice;
            private String atoshiGiftRatio;
            private String givenCalculatePower;
            private int status;
            private int sort;
            /**
             * Object rather than int, so a missing value reads null instead of 0, and callers
             * needing a number must check for null and then cast or parse.
             */
            private Object productSortId;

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

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductAd() {
                return productAd;
            }

            public void setProductAd(String productAd) {
                this.productAd = productAd;
            }

            public Object getProductImg() {
                return productImg;
            }

            public void setProductImg(Object productImg) {
                this.productImg = productImg;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public int getProductStock() {
                return productStock;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductActivityPrice() {
                return productActivityPrice;
            }

            public String getAtoshiGiftRatio() {
                return atoshiGiftRatio;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public Object getProductSortId() {
                return productSortId;
            }

            public void setProductSortId(Object productSortId) {
                this.productSortId = productSortId;
            }
        }

    }


}
