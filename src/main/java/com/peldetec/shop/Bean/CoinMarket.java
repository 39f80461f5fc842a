/*
 * Carries a ranked list of coin market rows plus an int rankType. Both classes only store values
 * through getters and setters, and nothing sorts, filters or converts them. Unlike the cart beans,
 * neither class implements Serializable.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class CoinMarket {

    /**
     * Its values are not defined here; it is stored and returned as given and reads 0 when unset.
     */
    private int rankType;
    private List<CoinMarketDataListBean> coinMarketDataList;

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public List<CoinMarketDataListBean> getCoinMarketDataList() {
        return coinMarketDataList;
    }

    public void setCoinMarketDataList(List<CoinMarketDataListBean> coinMarketDataList) {
        this.coinMarketDataList = coinMarketDataList;
    }

    public static class CoinMarketDataListBean {

        private String coinMarketDataId;
        private String name;
        /**
         * Held as a string, so sorting by it as text puts "10" before "2"; parse it to an integer
         * before ordering.
         */
        private String cmcRank;
        private double percentChange24h;
        /**
         * The one market amount kept as text, while volume24h and both prices are doubles, so
         * totals or comparisons need it parsed first.
         */
        private String marketCap;
        private double volume24h;
        /**
         * Both prices are stored separately rather than one being derived from the other, so they
         * can disagree if only one is updated.
         */
        private double usdPrice;
        private double rmbPrice;
        private String editTime;

        public String getCoinMarketDataId() {
            return coinMarketDataId;
        }

        public void setCoinMarketDataId(String coinMarketDataId) {
            this.coinMarketDataId = coinMarketDataId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCmcRank() {
            return cmcRank;
        }

        public void setCmcRank(String cmcRank) {
            this.cmcRank = cmcRank;
        }

        public double getPercentChange24h() {
            return percentChange24h;
        }

        public void setPercentChange24h(double percentChange24h) {
            this.percentChange24h = percentChange24h;
        }

        public String getMarketCap() {
            return marketCap;
        }

        public void setMarketCap(String marketCap) {
            this.marketCap = marketCap;
        }

        public double getVolume24h() {
            return volume24h;
        }

        public void setVolume24h(double volume24h) {
            this.volume24h = volume24h;
        }

        public double getUsdPrice() {
            return usdPrice;
        }

        public void setUsdPrice(double usdPrice) {
            this.usdPrice = usdPrice;
        }

        public double getRmbPrice() {
            return rmbPrice;
        }

        public void setRmbPrice(double rmbPrice) {
            this.rmbPrice = rmbPrice;
        }

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }
    }
}
