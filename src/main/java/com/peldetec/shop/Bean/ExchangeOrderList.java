package com.peldetec.shop.Bean;

import java.util.List;

/**
 * One page of the user's coin-to-ATOS exchange orders. A row is copied into a TokenExchangeOrder
 * by a JSON round trip, so its coin, record and dueTime names match that class.
 */
public class ExchangeOrderList {
    private ListBeanX list;

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    public static class ListBeanX {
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
            private CoinBean coin;
            private CoinToCoinRecordBean coinToCoinRecord;
            private String dueTime;

            public CoinBean getCoin() {
                return coin;
            }

            public void setCoin(CoinBean coin) {
                this.coin = coin;
            }

            public CoinToCoinRecordBean getCoinToCoinRecord() {
                return coinToCoinRecord;
            }

            public void setCoinToCoinRecord(CoinToCoinRecordBean coinToCoinRecord) {
                this.coinToCoinRecord = coinToCoinRecord;
            }

            public String getDueTime() {
                return dueTime;
            }

            public void setDueTime(String dueTime) {
                this.dueTime = dueTime;
            }

            public static class CoinBean {
                private int coinId;
                private String coinName;
                private String coinWallet;

                public int getCoinId() {
                    return coinId;
                }

                public void setCoinId(int coinId) {
                    this.coinId = coinId;
                }

                public String getCoinName() {
                    return coinName;
                }

                public void setCoinName(String coinName) {
                    this.coinName = coinName;
                }

                public String getCoinWallet() {
                    return coinWallet;
                }

                public void setCoinWallet(String coinWallet) {
                    this.coinWallet = coinWallet;
                }
            }

            public static class CoinToCoinRecordBean {
                private String coinToCoinId;
                private String coinName;
                private String coinAmonut;
                private String atoshiAmount;
                private String atoshiWallet;
                private String sendWallet;
                private String givenCalculatePower;
                private int recordStatus;
                private long addTimeStamp;

                public String getCoinToCoinId() {
                    return coinToCoinId;
                }

                public void setCoinToCoinId(String coinToCoinId) {
                    this.coinToCoinId = coinToCoinId;
                }

                public String getCoinName() {
                    return coinName;
                }

                public void setCoinName(String coinName) {
                    this.coinName = coinName;
                }

                public String getCoinAmonut() {
                    return coinAmonut;
                }

                public void setCoinAmonut(String coinAmonut) {
                    this.coinAmonut = coinAmonut;
                }

                public String getAtoshiAmount() {
                    return atoshiAmount;
                }

                public void setAtoshiAmount(String atoshiAmount) {
                    this.atoshiAmount = atoshiAmount;
                }

                public String getAtoshiWallet() {
                    return atoshiWallet;
                }

                public void setAtoshiWallet(String atoshiWallet) {
                    this.atoshiWallet = atoshiWallet;
                }

                public String getSendWallet() {
                    return sendWallet;
                }

                public void setSendWallet(String sendWallet) {
                    this.sendWallet = sendWallet;
                }

                public String getGivenCalculatePower() {
                    return givenCalculatePower;
                }

                public void setGivenCalculatePower(String givenCalculatePower) {
                    this.givenCalculatePower = givenCalculatePower;
                }

                public int getRecordStatus() {
                    return recordStatus;
                }

                public void setRecordStatus(int recordStatus) {
                    this.recordStatus = recordStatus;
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
}
