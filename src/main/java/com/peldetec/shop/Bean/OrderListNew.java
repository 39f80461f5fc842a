/*
 * Models a paged order list as nested read-only beans. A page holder carries the rows and a page
 * count, and each row pairs one transaction order with its items. Each item carries a product plus
 * two item shapes, orderItem and newOrderItem, and a caller picks one of them by order type. Java
 * serialization follows all reachable fields, so an item's product and both item shapes must stay
 * Serializable too, or writing the item fails.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders. The item and order beans are Serializable because they travel
 * to RemarkWriteActivity as intent extras. orderItem is read for order type 1, newOrderItem for
 * the other types.
 */
public class OrderListNew {
    /**
     * This is null when the response has no page holder, so reaching the rows needs a null check
     * at each level.
     */
    private OrderInfoListBean orderInfoList;

    public OrderInfoListBean getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * The page holder. pages is a plain int and reads as 0 when absent.
     */
    public static class OrderInfoListBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        /**
         * A row is not Serializable itself, only its parts are. So the transaction order or the
         * items can be written into an extra, but the row cannot.
         */
        public static class ListBean {
            private TransactionOrderBean transactionOrder;
            private List<OrderItemsBean> orderItems;

            public TransactionOrderBean getTransactionOrder() {
                return transactionOrder;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            /**
             * The order header. orderType selects which item shape to read, and orderStatus is an
             * int code. The amount and the total reward stay strings.
             */
            public static class TransactionOrderBean implements Serializable {
                private String orderId;
                private int orderType;
                private int orderStatus;
                /**
                 * orderTimeStamp is a long and reads as 0 when absent.
                 */
                private long orderTimeStamp;
                private String orderAmount;
                private String totalAtoshiAward;

                public String getOrderId() {
                    return orderId;
                }

                public int getOrderType() {
                    return orderType;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public long getOrderTimeStamp() {
                    return orderTimeStamp;
                }

                public String getOrderAmount() {
                    return orderAmount;
                }

                public String getTotalAtoshiAward() {
                    return totalAtoshiAward;
                }
            }

            /**
             * The item wrapper. Either item shape reads null when the response omits it, so
             * callers check the one they pick before using it.
             */
            public static class OrderItemsBean implements Serializable {
                private ProductBean product;
                private OrderItemBean orderItem;
                private NewOrderItemBean newOrderItem;

                public ProductBean getProduct() {
                    return product;
                }

                public OrderItemBean getOrderItem() {
                    return orderItem;
                }

                public NewOrderItemBean getNewOrderItem() {
                    return newOrderItem;
                }

                /**
                 * A product summary that accompanies both item shapes. productId is an int, while
                 * the name, image and price are strings.
                 */
                public static class ProductBean implements Serializable {
                    private int productId;
                    private String productName;
                    private String productImg;
                    private String productPrice;

                    public int getProductId() {
                        return productId;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public String getProductImg() {
                        return productImg;
                    }

                    public String getProductPrice() {
                        return productPrice;
                    }
                }

                /**
                 * The item shape read for order type 1. It holds the quantity plus the calculate
                 * power and the atoshi award, both as strings.
                 */
                public static class OrderItemBean implements Serializable {
                    private int productNum;
                    private String itemCalculatePower;
                    private String awardAtoshiAmount;

                    public int getProductNum() {
                        return productNum;
                    }

                    public String getItemCalculatePower() {
                        return itemCalculatePower;
                    }

                    public String getAwardAtoshiAmount() {
                        return awardAtoshiAmount;
                    }
                }

                /**
                 * The item shape read for the other order types. Alongside the quantity and given
                 * rewards, it adds an item id, the chosen attribute text, the sku price and the
                 * evaluation state.
                 */
                public static class NewOrderItemBean implements Serializable {
                    private String newOrderItemId;
                    private String productAttrValue;
                    private String skuPrice;
                    private int productNum;
                    private String itemGivenAtoshi;
                    private String itemGivenCalculate;
                    /**
                     * evaluateStatus is an int flag and evaluateId its string id. They read as 0
                     * and null when absent.
                     */
                    private int evaluateStatus;
                    private String evaluateId;

                    public String getNewOrderItemId() {
                        return newOrderItemId;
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
    }
}
