package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order's detail. The order and its items are Serializable because they travel to
 * RemarkWriteActivity as intent extras.
 */
public class OrderDetail {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean implements Serializable {
        private String orderId;
        private long orderTime;
        private String orderAmount;
        private String freightMount;
        private int discountAmount;
        private String consigneeName;
        private String consigneeMobile;
        private String consigneeAddress;
        private List<OrderItemListBean> orderItemList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getFreightMount() {
            return freightMount;
        }

        public void setFreightMount(String freightMount) {
            this.freightMount = freightMount;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public void setOrderItemList(List<OrderItemListBean> orderItemList) {
            this.orderItemList = orderItemList;
        }

        public static class OrderItemListBean implements Serializable {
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
}
