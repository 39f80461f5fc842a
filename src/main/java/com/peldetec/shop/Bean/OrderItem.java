package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The items of one order. Rows are Serializable because they travel as an intent extra.
 */
public class OrderItem {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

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
        private int evaluateStatus;
        private String evaluateId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getNewOrderItemId() {
            return newOrderItemId;
        }

        public void setNewOrderItemId(String newOrderItemId) {
            this.newOrderItemId = newOrderItemId;
        }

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

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductAttrValue() {
            return productAttrValue;
        }

        public void setProductAttrValue(String productAttrValue) {
            this.productAttrValue = productAttrValue;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getItemGivenAtoshi() {
            return itemGivenAtoshi;
        }

        public void setItemGivenAtoshi(String itemGivenAtoshi) {
            this.itemGivenAtoshi = itemGivenAtoshi;
        }

        public String getItemGivenCalculate() {
            return itemGivenCalculate;
        }

        public void setItemGivenCalculate(String itemGivenCalculate) {
            this.itemGivenCalculate = itemGivenCalculate;
        }

        public int getEvaluateStatus() {
            return evaluateStatus;
        }

        public void setEvaluateStatus(int evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }
    }
}
