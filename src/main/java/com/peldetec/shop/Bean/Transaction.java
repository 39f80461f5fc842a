/*
 * Only the innermost ListBean holds data, one balance movement each: type text, amount text,
 * rollType and a long addTimeStamp. Transaction and TransactionFlowPageInfoBean declare no fields
 * of their own; getters only.
 */
package com.peldetec.shop.Bean;

/**
 * One page of the balance flow. rollType 1 is money in, 2 money out.
 */
public class Transaction {
    public static class TransactionFlowPageInfoBean {
        public static class ListBean {
            private String transactionType;
            private String transactionAmount;
            private int rollType;
            private long addTimeStamp;

            public String getTransactionType() {
                return transactionType;
            }

            public String getTransactionAmount() {
                return transactionAmount;
            }

            public int getRollType() {
                return rollType;
            }

            public long getAddTimeStamp() {
                return addTimeStamp;
            }
        }
    }
}
