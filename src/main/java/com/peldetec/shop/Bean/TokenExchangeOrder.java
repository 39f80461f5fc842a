package com.peldetec.shop.Bean;

import java.io.Serializable;

/**
 * A coin-to-ATOS exchange order. dueTime is the deadline in epoch milliseconds, as text.
 * Serializable because it travels as an intent extra.
 */
public class TokenExchangeOrder implements Serializable {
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

    public static class CoinBean implements Serializable {
        private String coinName;
        private String coinWallet;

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

    public static class CoinToCoinRecordBean implements Serializable {
        private String coinToCoinId;
        private String coinAmonut;
        private String atoshiAmount;
        private String atoshiWallet;
        private String sendWallet;
        private String givenCalculatePower;
        private int recordStatus;

        public String getCoinToCoinId() {
            return coinToCoinId;
        }

        public void setCoinToCoinId(String coinToCoinId) {
            this.coinToCoinId = coinToCoinId;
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
    }
}
