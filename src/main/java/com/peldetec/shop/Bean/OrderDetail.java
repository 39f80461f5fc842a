/*
 * Describes one order as a tree of read-only beans. The outer object holds the order, and the
 * order holds its totals, consignee details and item list. Money values are strings except
 * discountAmount, which is an int, so callers that combine them must parse the strings first. Java
 * serialization writes every reachable field, so each nested type sent along with the order must
 * stay Serializable, or writing the extra throws NotSerializableException.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order's detail. The order and its items are Serializable because they travel to
 * RemarkWriteActivity as intent extras.
 */
public class OrderDetail {
    /**
     * This is null when the response carries no order, so callers check it before reading any
     * detail.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean implements Serializable {
        private String orderId;
        private long orderTime;
        private String orderAmount;
        /**
         * freightMount keeps this spelling in both the field and its getter. Like orderAmount, it
         * is a string.
         */
        private String freightMount;
        private int discountAmount;
        private String consigneeName;
        private String consigneeMobile;
        private String consigneeAddress;
        /**
         * The list is written along with the order, so every element has to be a Serializable
         * OrderItemListBean.
         */
        private List<OrderItemListBean> orderItemList;

        public String getOrderId() {
            return orderId;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getFreightMount() {
            return freightMount;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * One purchased item: its sku price, attribute text, quantity, given rewards, and its
         * evaluation state and id. Only strings and ints are held, so no further nested type needs
         * to be Serializable.
         */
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
            /**
             * evaluateStatus is an int flag and evaluateId its string id. They read as 0 and null
             * when absent.
             */
            private int evaluateStatus;
            private String evaluateId;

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
}
