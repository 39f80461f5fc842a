/*
 * Holds a shopping cart as a tree of plain data objects. A Cart owns a list of entries, and each
 * entry bundles the cart row, the product, the chosen SKU, a display string for the SKU values and
 * the product's images. Every class only stores and returns values and never computes, validates
 * or copies anything, so callers share the very List instances they pass in. All classes here
 * implement Serializable, so a whole cart can go through Java object serialization as one graph.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization writes the list together with every entry, so the List implementation given to the
 * setter must itself be serializable, or writing the Cart throws NotSerializableException. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field makes carts serialized earlier unreadable.
 */
public class Cart implements Serializable {

    /**
     * Null until setShoppingCartList is called, since there is no initializer, so callers must
     * check it before iterating.
     */
    private List<ShoppingCartListBean> shoppingCartList;

    public List<ShoppingCartListBean> getShoppingCartList() {
        return shoppingCartList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * cart.
     */
    public void setShoppingCartList(List<ShoppingCartListBean> shoppingCartList) {
        this.shoppingCartList = shoppingCartList;
    }

    /**
     * One line of the cart. shoppingCart carries the quantity and selection state, while product
     * and sku carry the prices and stock the line is shown with. Nothing here checks that
     * shoppingCart.productId, product.productId and sku.productId agree, so that consistency
     * depends on whoever fills the entry.
     */
    public static class ShoppingCartListBean implements Serializable {

        private ShoppingCartBean shoppingCart;
        private ProductBean product;
        /**
         * Null until setSku is called, so code reading sku.getSkuPrice() must guard against it.
         */
        private SkuBean sku;
        /**
         * Free text for the chosen SKU's values. Nothing builds it from sku, so it can drift from
         * sku if only one of them is replaced.
         */
        private String skuValueString;

        public SkuBean getSku() {
            return sku;
        }

        public void setSku(SkuBean sku) {
            this.sku = sku;
        }

        public String getSkuValueString() {
            return skuValueString;
        }

        public void setSkuValueString(String skuValueString) {
            this.skuValueString = skuValueString;
        }

        /**
         * Null until set, so a consumer must treat a missing list and an empty list as two
         * separate cases.
         */
        private List<ProductImgsBean> productImgs;

        public ShoppingCartBean getShoppingCart() {
            return shoppingCart;
        }

        public void setShoppingCart(ShoppingCartBean shoppingCart) {
            this.shoppingCart = shoppingCart;
        }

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

        public static class ProductImgsBean implements Serializable {

            private int productImgId;
            private int productId;
            private String productImg;
            /**
             * Typed as Object, so any value can be stored. For serialization to succeed, the
             * stored value's runtime class must be serializable too: a String works, while a
             * non-serializable object throws at write time.
             */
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
         * Read-mostly view of a product. Apart from setCustomNumber, no setter exists, so the
         * other fields keep their defaults (0 or null) unless reflection or deserialization fills
         * them. This is a separate type from Fav's ProductBean, where productSortId is an Object,
         * so values must be copied field by field between them.
         */
        public static class ProductBean implements Serializable {
            /**
             * The one field with a setter, so it is the only value that can be changed on an
             * existing product object.
             */
            private int customNumber;

            private int productId;
            private String productName;
            private String productType;
            private String productAd;
            /**
             * Object here, while ProductImgsBean keeps images as Strings, so reading it as text
             * needs a cast that throws ClassCastException if another type was stored.
             */
            private Object productImg;
            private String productDescription;
            private int productStock;
            /**
             * Prices are kept as strings, so arithmetic or ordering must parse them first;
             * compared as text, "9.00" sorts after "10.00".
             */
            private String productPrice;
            private String productActivityPrice;
            private String atoshiGiftRatio;
            private String givenCalculatePower;
            private int status;
            private int sort;
            private int productSortId;

            public void setCustomNumber(int customNumber) {
                this.customNumber = customNumber;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductType() {
                return productType;
            }

            public String getProductAd() {
                return productAd;
            }

            public Object getProductImg() {
                return productImg;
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

            public int getSort() {
                return sort;
            }

            public int getProductSortId() {
                return productSortId;
            }

            public int getCustomNumber() {
                return customNumber;
            }
        }

        public static class ShoppingCartBean implements Serializable {
            /**
             * False for a new bean. It is the only per-line flag, so a total over selected lines
             * has to walk shoppingCartList and read each entry's flag.
             */
            private boolean isSelect;
            private int shoppingCartId;
            /**
             * long while the other ids are int, so using it in int arithmetic needs an explicit
             * cast, which truncates values above 2147483647.
             */
            private long userId;
            private int productId;
            /**
             * Nothing bounds this count; zero, negative values, or values above sku.skuStock are
             * stored as given.
             */
            private int productNum;
            private String addTime;
            /**
             * Links this row to a SkuBean by id. An unset int reads 0, so this class alone cannot
             * tell 0 apart from "no SKU".
             */
            private int skuId;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getShoppingCartId() {
                return shoppingCartId;
            }

            public void setShoppingCartId(int shoppingCartId) {
                this.shoppingCartId = shoppingCartId;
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

            public int getProductNum() {
                return productNum;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }
        }

        /**
         * Only skuImg, skuId and productId have setters. skuPrice, editTime, skuStock, givenAtoshi
         * and givenCalculatePower can only be read, so they stay at their defaults unless
         * reflection or deserialization fills them.
         */
        public static class SkuBean implements Serializable {

            private int skuId;
            private int productId;
            /**
             * Text like productPrice, so a line total such as "12.50" times productNum 3 = 37.50
             * requires parsing it first.
             */
            private String skuPrice;
            private String editTime;
            private int skuStock;

            public int getSkuStock() {
                return skuStock;
            }

            private String skuImg;
            private String givenAtoshi;
            private String givenCalculatePower;

            public String getSkuImg() {
                return skuImg;
            }

            public void setSkuImg(String skuImg) {
                this.skuImg = skuImg;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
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

            public void setProductId(int productId) {
                this.productId = productId;
            }
        }
    }
}
