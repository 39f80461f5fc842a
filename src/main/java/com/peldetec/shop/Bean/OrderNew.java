/*
 * Unwraps a submitted order through three levels of read-only beans: the outer object, an info
 * holder and the transaction order. Any of these levels may be null when the response omits it.
 * The transaction order carries the id, the amount, the atoshi and calculate power totals, and the
 * discount fields, all as strings.
 */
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

    public static class OrderInfoBean {
        private TransactionOrderBean transactionOrder;

        public TransactionOrderBean getTransactionOrder() {
            return transactionOrder;
        }

        public static class TransactionOrderBean {
            private String orderId;
            private String orderAmount;
            private String totalAtoshiAward;
            private String totalCalculatePower;
            /**
             * A missing key leaves this field null rather than empty, so callers that test for no
             * discount check for null as well as for an empty string.
             */
            private String payDiscountAtoshi;
            private String payDiscountAtoshiText;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getTotalAtoshiAward() {
                return totalAtoshiAward;
            }

            public String getTotalCalculatePower() {
                return totalCalculatePower;
            }

            public String getPayDiscountAtoshi() {
                return payDiscountAtoshi;
            }

            public String getPayDiscountAtoshiText() {
                return payDiscountAtoshiText;
            }
        }
    }
}
