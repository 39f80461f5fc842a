package com.peldetec.shop.Bean;

/**
 * A submitted order. payDiscountAtoshi is the price when paying with atoshi, empty when there is
 * no discount; payDiscountAtoshiText describes it.
 */
public class OrderNew {
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public static class OrderInfoBean {
        private TransactionOrderBean transactionOrder;

        public TransactionOrderBean getTransactionOrder() {
            return transactionOrder;
        }

        public void setTransactionOrder(TransactionOrderBean transactionOrder) {
            this.transactionOrder = transactionOrder;
        }

        public static class TransactionOrderBean {
            private String orderId;
            private String orderAmount;
            private String totalAtoshiAward;
            private String totalCalculatePower;
            private String payDiscountAtoshi;
            private String payDiscountAtoshiText;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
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

            public String getTotalCalculatePower() {
                return totalCalculatePower;
            }

            public void setTotalCalculatePower(String totalCalculatePower) {
                this.totalCalculatePower = totalCalculatePower;
            }

            public String getPayDiscountAtoshi() {
                return payDiscountAtoshi;
            }

            public void setPayDiscountAtoshi(String payDiscountAtoshi) {
                this.payDiscountAtoshi = payDiscountAtoshi;
            }

            public String getPayDiscountAtoshiText() {
                return payDiscountAtoshiText;
            }

            public void setPayDiscountAtoshiText(String payDiscountAtoshiText) {
                this.payDiscountAtoshiText = payDiscountAtoshiText;
            }
        }
    }
}
