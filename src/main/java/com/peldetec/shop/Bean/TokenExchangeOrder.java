/*
 * Describes an exchange order: CoinBean names the coin and its wallet, CoinToCoinRecordBean holds
 * the record's amounts, wallets, given power and status, and dueTime its deadline. The nested
 * classes are Serializable too, because serializing the outer object also writes both nested
 * objects and would fail otherwise.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;

/**
 * A coin-to-ATOS exchange order. dueTime is the deadline in epoch milliseconds, as text.
 * Serializable because it travels as an intent extra.
 */
public class TokenExchangeOrder implements Serializable {
    private CoinBean coin;
    private CoinToCoinRecordBean coinToCoinRecord;
    /**
     * Parse it as a long before comparing it with System.currentTimeMillis(); a dueTime 60000
     * above now leaves one minute.
     */
    private String dueTime;

    public CoinBean getCoin() {
        return coin;
    }

    public CoinToCoinRecordBean getCoinToCoinRecord() {
        return coinToCoinRecord;
    }

    public String getDueTime() {
        return dueTime;
    }

    public static class CoinBean implements Serializable {
        private String coinName;
        private String coinWallet;

        public String getCoinName() {
            return coinName;
        }

        public String getCoinWallet() {
            return coinWallet;
        }
    }

    public static class CoinToCoinRecordBean implements Serializable {
        private String coinToCoinId;
        /**
         * Amounts are text, so they keep the server's decimal digits exactly.
         */
        private String coinAmonut;
        private String atoshiAmount;
        private String atoshiWallet;
        private String sendWallet;
        private String givenCalculatePower;
        /**
         * An int status code; an unset value reads 0.
         */
        private int recordStatus;

        public String getCoinToCoinId() {
            return coinToCoinId;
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

        public String getGivenCalculatePower() {
            return givenCalculatePower;
        }

        public int getRecordStatus() {
            return recordStatus;
        }
    }
}
