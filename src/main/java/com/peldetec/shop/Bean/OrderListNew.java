package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders. The item and order beans are Serializable because they travel
 * to RemarkWriteActivity as intent extras. orderItem is read for order type 1, newOrderItem for
 * the other types.
 */
public class OrderListNew {
    private OrderInfoListBean orderInfoList;

    public OrderInfoListBean getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(OrderInfoListBean orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public static class OrderInfoListBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ListBean {
            private TransactionOrderBean transactionOrder;
            private List<OrderItemsBean> orderItems;

            public TransactionOrderBean getTransactionOrder() {
                return transactionOrder;
            }

            public void setTransactionOrder(TransactionOrderBean transactionOrder) {
                this.transactionOrder = transactionOrder;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public void setOrderItems(List<OrderItemsBean> orderItems) {
                this.orderItems = orderItems;
            }

            public static class TransactionOrderBean implements Serializable {
                private String orderId;
                private int orderType;
                private int orderStatus;
                private long orderTimeStamp;
                private String orderAmount;
                private String totalAtoshiAward;

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public int getOrderType() {
                    return orderType;
                }

                public void setOrderType(int orderType) {
                    this.orderType = orderType;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(int orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public long getOrderTimeStamp() {
                    return orderTimeStamp;
                }

                public void setOrderTimeStamp(long orderTimeStamp) {
                    this.orderTimeStamp = orderTimeStamp;
                }

                public String getOrderAmount() {
                    return orderAmount;
                }

                public void setOrderAmount(String orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public String getTotalAtoshiAward() {
                    return totalAtoshiAward;
                }

                public void setTotalAtoshiAward(String totalAtoshiAward) {
                    this.totalAtoshiAward = totalAtoshiAward;
                }
            }

            public static class OrderItemsBean implements Serializable {
                private ProductBean product;
                private OrderItemBean orderItem;
                private NewOrderItemBean newOrderItem;

                public ProductBean getProduct() {
                    return product;
                }

                public void setProduct(ProductBean product) {
                    this.product = product;
                }

                public OrderItemBean getOrderItem() {
                    return orderItem;
                }

                public void setOrderItem(OrderItemBean orderItem) {
                    this.orderItem = orderItem;
                }

                public NewOrderItemBean getNewOrderItem() {
                    return newOrderItem;
                }

                public void setNewOrderItem(NewOrderItemBean newOrderItem) {
                    this.newOrderItem = newOrderItem;
                }

                public static class ProductBean implements Serializable {
                    private int productId;
                    private String productName;
                    private String productImg;
                    private String productPrice;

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

                    public String getProductPrice() {
                        return productPrice;
                    }

                    public void setProductPrice(String productPrice) {
                        this.productPrice = productPrice;
                    }
                }

                public static class OrderItemBean implements Serializable {
                    private int productNum;
                    private String itemCalculatePower;
                    private String awardAtoshiAmount;

                    public int getProductNum() {
                        return productNum;
                    }

                    public void setProductNum(int productNum) {
                        this.productNum = productNum;
                    }

                    public String getItemCalculatePower() {
                        return itemCalculatePower;
                    }

                    public void setItemCalculatePower(String itemCalculatePower) {
                        this.itemCalculatePower = itemCalculatePower;
                    }

                    public String getAwardAtoshiAmount() {
                        return awardAtoshiAmount;
                    }

                    public void setAwardAtoshiAmount(String awardAtoshiAmount) {
                        this.awardAtoshiAmount = awardAtoshiAmount;
                    }
                }

                public static class NewOrderItemBean implements Serializable {
                    private String newOrderItemId;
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
    }
}
