/*
 * Holds a flat list of order item rows that are read through getters. Each row carries its own
 * order id alongside the item's product, sku price, quantity, rewards and evaluation state. This
 * lets a single row passed on its own still name its order.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The items of one order. Rows are Serializable because they travel as an intent extra.
 */
public class OrderItem {
    /**
     * This is null when the response has no list, so callers iterating it check for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The row type. Java serialization writes every field, and all of them are strings or ints, so
     * no nested type needs to be Serializable.
     */
    public static class ListBean implements Serializable {
        private String orderId;
        private String newOrderItemId;
        private int productId;
        private String productName;
        private String productImg;
        private String productAttrValue;
        private String skuPrice;
        private int productNum;
        private String itemGivenAtoshi;
        private String itemGivenCalculate;
        /**
         * evaluateStatus is an int flag paired with the string evaluateId. Absent values read as 0
         * and null.
         */
        private int evaluateStatus;
        private String evaluateId;

        public String getOrderId() {
            return orderId;
        }

        public String getNewOrderItemId() {
            return newOrderItemId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductAttrValue() {
            return productAttrValue;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public int getProductNum() {
            return productNum;
        }

        public String getItemGivenAtoshi() {
            return itemGivenAtoshi;
        }

        public String getItemGivenCalculate() {
            return itemGivenCalculate;
        }

        public int getEvaluateStatus() {
            return evaluateStatus;
        }

        public String getEvaluateId() {
            return evaluateId;
        }
    }
}
