/*
 * Maps a paged list of exchange orders into nested beans that are read only through getters. The
 * top level holds a page holder, the page holder holds the rows and a page count, and each row
 * pairs a coin with its exchange record. There are no setters or constructors, so the fields can
 * only be filled from outside by reflection, as a JSON parser does. Any object field the response
 * leaves out reads back as null.
 */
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

    /**
     * The page holder. Its row list is null when the response has none, and pages, being a plain
     * int, reads as 0 when absent.
     */
    public static class ListBeanX {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        /**
         * One exchange order row. coin identifies the source coin by its id, and coinToCoinRecord
         * carries the amounts, wallets and status.
         */
        public static class ListBean {
            private CoinBean coin;
            private CoinToCoinRecordBean coinToCoinRecord;
            private String dueTime;

            public CoinBean getCoin() {
                return coin;
            }

            public CoinToCoinRecordBean getCoinToCoinRecord() {
                return coinToCoinRecord;
            }

            public static class CoinBean {
                private int coinId;
                private String coinName;
                private String coinWallet;

                public int getCoinId() {
                    return coinId;
                }
            }

            /**
             * The exchange record itself. Amounts and wallet addresses are kept as strings, so
             * callers show or parse them as received, and this class does no rounding. coinAmonut
             * keeps that spelling because the name-based copy matches fields by name, so renaming
             * any field here breaks the copy.
             */
            public static class CoinToCoinRecordBean {
                private String coinToCoinId;
                private String coinName;
                private String coinAmonut;
                private String atoshiAmount;
                private String atoshiWallet;
                private String sendWallet;
                private String givenCalculatePower;
                /**
                 * recordStatus is an int code, and addTimeStamp is a long. Both read as zero when
                 * absent.
                 */
                private int recordStatus;
                private long addTimeStamp;

                public String getCoinToCoinId() {
                    return coinToCoinId;
                }

                public String getCoinName() {
                    return coinName;
                }

                public String getCoinAmonut() {
                    return coinAmonut;
                }

                public String getAtoshiAmount() {
                    return atoshiAmount;
                }

                public String getAtoshiWallet() {
                    return atoshiWallet;
                }

                public String getSendWallet() {
                    return sendWallet;
                }

                public int getRecordStatus() {
                    return recordStatus;
                }

                public long getAddTimeStamp() {
                    return addTimeStamp;
                }
            }
        }
    }
}
