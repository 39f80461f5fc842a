/*
 * Lists the coins offered for exchange as read-only beans. Each entry pairs a numeric coin id and
 * a name with two prices held as doubles, so callers format those prices themselves.
 */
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

    /**
     * One coin. atoshiPrice and rmbPrice are primitive doubles, so a price the response omits
     * reads as 0.0 rather than null.
     */
    public static class CoinListBean {
        private int coinId;
        private String coinName;
        private double atoshiPrice;
        private double rmbPrice;

        public int getCoinId() {
            return coinId;
        }

        public String getCoinName() {
            return coinName;
        }

        public double getAtoshiPrice() {
            return atoshiPrice;
        }

        public double getRmbPrice() {
            return rmbPrice;
        }
    }
}
