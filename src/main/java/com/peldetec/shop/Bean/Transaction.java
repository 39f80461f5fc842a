package com.peldetec.shop.Bean;

import java.util.List;

/**
 * One page of the balance flow. rollType 1 is money in, 2 money out.
 */
public class Transaction {
    private TransactionFlowPageInfoBean transactionFlowPageInfo;

    public TransactionFlowPageInfoBean getTransactionFlowPageInfo() {
        return transactionFlowPageInfo;
    }

    public void setTransactionFlowPageInfo(TransactionFlowPageInfoBean transactionFlowPageInfo) {
        this.transactionFlowPageInfo = transactionFlowPageInfo;
    }

    public static class TransactionFlowPageInfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String transactionType;
            private String transactionAmount;
            private int rollType;
            private long addTimeStamp;

            public String getTransactionType() {
                return transactionType;
            }

            public void setTransactionType(String transactionType) {
                this.transactionType = transactionType;
            }

            public String getTransactionAmount() {
                return transactionAmount;
            }

            public void setTransactionAmount(String transactionAmount) {
                this.transactionAmount = transactionAmount;
            }

            public int getRollType() {
                return rollType;
            }

            public void setRollType(int rollType) {
                this.rollType = rollType;
            }

            public long getAddTimeStamp() {
                return addTimeStamp;
            }

            public void setAddTimeStamp(long addTimeStamp) {
                this.addTimeStamp = addTimeStamp;
            }
        }
    }
}
