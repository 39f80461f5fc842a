package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The coins that can be exchanged for ATOS, with their prices.
 */
public class ExchangeToken {
    private List<CoinListBean> coinList;

    public List<CoinListBean> getCoinList() {
        return coinList;
    }

    public void setCoinList(List<CoinListBean> coinList) {
        this.coinList = coinList;
    }

    public static class CoinListBean {
        private int coinId;
        private String coinName;
        private double atoshiPrice;
        private double rmbPrice;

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

        public double getAtoshiPrice() {
            return atoshiPrice;
        }

        public void setAtoshiPrice(double atoshiPrice) {
            this.atoshiPrice = atoshiPrice;
        }

        public double getRmbPrice() {
            return rmbPrice;
        }

        public void setRmbPrice(double rmbPrice) {
            this.rmbPrice = rmbPrice;
        }
    }
}
