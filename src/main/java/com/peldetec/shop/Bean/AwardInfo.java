/*
 * Carries a set of award amounts as doubles: overall figures, per-currency totals, an atoshi
 * group, and three nested groups holding seven amounts each for btc, eth and usdt. It only stores
 * values and computes nothing, so each getter returns exactly what was set. Unset doubles read
 * 0.0, while the three nested group fields read null until set.
 */
package com.peldetec.shop.Bean;

public class AwardInfo {
    /**
     * todayAward : 0.0
     * yesterdayAward : 0.0
     * btcTotal : 0.0
     * ethTotal : 0.0
     * usdtTotal : 0.0
     * directAward : 0
     * teamAward : 0.0
     * awardAmount : 0.0
     * teamPerformance : 0.0
     * btcData : {"btcTodayAward":0,"btcYesterdayAward":0,"btcDirectAward":0,"btcTeamAward":0,"btcAwardAmount":0,"btcTeamPerformance":0,"btcAwardToRmb":0}
     * ethData : {"ethTodayAward":0,"ethYesterdayAward":0,"ethDirectAward":0,"ethTeamAward":0,"ethAwardAmount":0,"ethTeamPerformance":0,"ethAwardToRmb":0}
     * usdtData : {"usdtTodayAward":0,"usdtYesterdayAward":0,"usdtDirectAward":0,"usdtTeamAward":0,"usdtAwardAmount":0,"usdtTeamPerformance":0,"usdtAwardToRmb":0}
     * atoshiAwardAmount : 0.0
     * atoshiAwardToRmb : 0.0
     * atoshiYesterdayAward : 0.0
     */

    private double todayAward;
    /**
     * Stored on its own; no member adds todayAward, directAward or teamAward into it.
     */
    private double awardAmount;
    private double yesterdayAward;
    /**
     * Kept apart from btcData; nothing keeps it in step with the nested btc amounts.
     */
    private double btcTotal;
    private double ethTotal;
    private double usdtTotal;
    /**
     * A double even though the sample above shows 0, so a whole amount comes back as 0.0.
     */
    private double directAward;
    private double teamAward;
    private double teamPerformance;
    /**
     * Null until set, so a call such as getBtcData().getBtcAwardAmount() needs a null check
     * whenever the group may be absent.
     */
    private BtcDataBean btcData;
    private EthDataBean ethData;
    private UsdtDataBean usdtData;
    /**
     * The atoshi figures sit directly on this class rather than in a nested group like btc, eth
     * and usdt.
     */
    private double atoshiAwardAmount;
    private double atoshiAwardToRmb;
    private double atoshiTodayAward;
    private double atoshiTotal;
    /**
     * Its own field, not derived from btcTotal, ethTotal, usdtTotal or atoshiTotal.
     */
    private double allTotalAward;
    private double atoshiYesterdayAward;

    public double getTeamAward() {
        return teamAward;
    }

    public void setTeamAward(double teamAward) {
        this.teamAward = teamAward;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this AwardInfo.
     */
    public EthDataBean getEthData() {
        return ethData;
    }

    /**
     * Keeps the passed reference; passing null clears the eth group.
     */
    public void setEthData(EthDataBean ethData) {
        this.ethData = ethData;
    }

    public double getYesterdayAward() {
        return yesterdayAward;
    }

    public void setYesterdayAward(double yesterdayAward) {
        this.yesterdayAward = yesterdayAward;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this AwardInfo.
     */
    public UsdtDataBean getUsdtData() {
        return usdtData;
    }

    public void setUsdtData(UsdtDataBean usdtData) {
        this.usdtData = usdtData;
    }

    public double getAtoshiTotal() {
        return atoshiTotal;
    }

    public void setAtoshiTotal(double atoshiTotal) {
        this.atoshiTotal = atoshiTotal;
    }

    public double getAllTotalAward() {
        return allTotalAward;
    }

    public void setAllTotalAward(double allTotalAward) {
        this.allTotalAward = allTotalAward;
    }

    public double getAtoshiYesterdayAward() {
        return atoshiYesterdayAward;
    }

    public void setAtoshiYesterdayAward(double atoshiYesterdayAward) {
        this.atoshiYesterdayAward = atoshiYesterdayAward;
    }

    public double getTeamPerformance() {
        return teamPerformance;
    }

    public void setTeamPerformance(double teamPerformance) {
        this.teamPerformance = teamPerformance;
    }

    public double getAtoshiAwardToRmb() {
        return atoshiAwardToRmb;
    }

    public void setAtoshiAwardToRmb(double atoshiAwardToRmb) {
        this.atoshiAwardToRmb = atoshiAwardToRmb;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this AwardInfo.
     */
    public BtcDataBean getBtcData() {
        return btcData;
    }

    public void setBtcData(BtcDataBean btcData) {
        this.btcData = btcData;
    }

    public double getAtoshiAwardAmount() {
        return atoshiAwardAmount;
    }

    public void setAtoshiAwardAmount(double atoshiAwardAmount) {
        this.atoshiAwardAmount = atoshiAwardAmount;
    }

    public double getUsdtTotal() {
        return usdtTotal;
    }

    public void setUsdtTotal(double usdtTotal) {
        this.usdtTotal = usdtTotal;
    }

    public double getTodayAward() {
        return todayAward;
    }

    public void setTodayAward(double todayAward) {
        this.todayAward = todayAward;
    }

    public double getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(double awardAmount) {
        this.awardAmount = awardAmount;
    }

    public double getAtoshiTodayAward() {
        return atoshiTodayAward;
    }

    public void setAtoshiTodayAward(double atoshiTodayAward) {
        this.atoshiTodayAward = atoshiTodayAward;
    }

    public double getBtcTotal() {
        return btcTotal;
    }

    public void setBtcTotal(double btcTotal) {
        this.btcTotal = btcTotal;
    }

    public double getEthTotal() {
        return ethTotal;
    }

    public void setEthTotal(double ethTotal) {
        this.ethTotal = ethTotal;
    }

    public double getDirectAward() {
        return directAward;
    }

    public void setDirectAward(double directAward) {
        this.directAward = directAward;
    }

    /**
     * Static, so it can be created without an AwardInfo; holds seven btc-prefixed amounts, each
     * 0.0 until set.
     */
    public static class BtcDataBean {
        /**
         * btcTodayAward : 0.0
         * btcYesterdayAward : 0.0
         * btcDirectAward : 0.0
         * btcTeamAward : 0.0
         * btcAwardAmount : 0.0
         * btcTeamPerformance : 0.0
         * btcAwardToRmb : 0.0
         */

        private double btcTodayAward;
        private double btcDirectAward;
        private double btcTeamAward;
        private double btcAwardAmount;
        private double btcTeamPerformance;
        /**
         * Stored as given; nothing here converts it from btcAwardAmount.
         */
        private double btcAwardToRmb;
        private double btcYesterdayAward;

        public double getBtcYesterdayAward() {
            return btcYesterdayAward;
        }

        public void setBtcYesterdayAward(double btcYesterdayAward) {
            this.btcYesterdayAward = btcYesterdayAward;
        }

        public double getBtcTodayAward() {
            return btcTodayAward;
        }

        public void setBtcTodayAward(double btcTodayAward) {
            this.btcTodayAward = btcTodayAward;
        }

        public double getBtcAwardAmount() {
            return btcAwardAmount;
        }

        public void setBtcAwardAmount(double btcAwardAmount) {
            this.btcAwardAmount = btcAwardAmount;
        }

        public double getBtcDirectAward() {
            return btcDirectAward;
        }

        public void setBtcDirectAward(double btcDirectAward) {
            this.btcDirectAward = btcDirectAward;
        }

        public double getBtcTeamAward() {
            return btcTeamAward;
        }

        public void setBtcTeamAward(double btcTeamAward) {
            this.btcTeamAward = btcTeamAward;
        }

        public double getBtcTeamPerformance() {
            return btcTeamPerformance;
        }

        public void setBtcTeamPerformance(double btcTeamPerformance) {
            this.btcTeamPerformance = btcTeamPerformance;
        }

        public double getBtcAwardToRmb() {
            return btcAwardToRmb;
        }

        public void setBtcAwardToRmb(double btcAwardToRmb) {
            this.btcAwardToRmb = btcAwardToRmb;
        }
    }

    /**
     * Same seven-amount layout as BtcDataBean with eth-prefixed names. The classes share no type,
     * so code that handles all three groups must call each set of getters separately.
     */
    public static class EthDataBean {

        /**
         * ethTodayAward : 0.0
         * ethYesterdayAward : 0.0
         * ethDirectAward : 0.0
         * ethTeamAward : 0.0
         * ethAwardAmount : 0.0
         * ethTeamPerformance : 0.0
         * ethAwardToRmb : 0.0
         */

        private double ethTodayAward;
        private double ethDirectAward;
        private double ethTeamAward;
        private double ethAwardAmount;
        private double ethTeamPerformance;
        /**
         * Stored as given; nothing here converts it from ethAwardAmount.
         */
        private double ethAwardToRmb;
        private double ethYesterdayAward;

        public double getEthYesterdayAward() {
            return ethYesterdayAward;
        }

        public void setEthYesterdayAward(double ethYesterdayAward) {
            this.ethYesterdayAward = ethYesterdayAward;
        }

        public double getEthTodayAward() {
            return ethTodayAward;
        }

        public void setEthTodayAward(double ethTodayAward) {
            this.ethTodayAward = ethTodayAward;
        }

        public double getEthAwardAmount() {
            return ethAwardAmount;
        }

        public void setEthAwardAmount(double ethAwardAmount) {
            this.ethAwardAmount = ethAwardAmount;
        }

        public double getEthDirectAward() {
            return ethDirectAward;
        }

        public void setEthDirectAward(double ethDirectAward) {
            this.ethDirectAward = ethDirectAward;
        }

        public double getEthTeamAward() {
            return ethTeamAward;
        }

        public void setEthTeamAward(double ethTeamAward) {
            this.ethTeamAward = ethTeamAward;
        }

        public double getEthTeamPerformance() {
            return ethTeamPerformance;
        }

        public void setEthTeamPerformance(double ethTeamPerformance) {
            this.ethTeamPerformance = ethTeamPerformance;
        }

        public double getEthAwardToRmb() {
            return ethAwardToRmb;
        }

        public void setEthAwardToRmb(double ethAwardToRmb) {
            this.ethAwardToRmb = ethAwardToRmb;
        }
    }

    /**
     * Same seven-amount layout as BtcDataBean with usdt-prefixed names, each 0.0 until set.
     */
    public static class UsdtDataBean {
        /**
         * usdtTodayAward : 0.0
         * usdtYesterdayAward : 0.0
         * usdtDirectAward : 0.0
         * usdtTeamAward : 0.0
         * usdtAwardAmount : 0.0
         * usdtTeamPerformance : 0.0
         * usdtAwardToRmb : 0.0
         */

        private double usdtTodayAward;
        private double usdtDirectAward;
        private double usdtTeamAward;
        private double usdtAwardAmount;
        private double usdtTeamPerformance;
        /**
         * Stored as given; nothing here converts it from usdtAwardAmount.
         */
        private double usdtAwardToRmb;
        private double usdtYesterdayAward;

        public double getUsdtYesterdayAward() {
            return usdtYesterdayAward;
        }

        public void setUsdtYesterdayAward(double usdtYesterdayAward) {
            this.usdtYesterdayAward = usdtYesterdayAward;
        }

        public double getUsdtTodayAward() {
            return usdtTodayAward;
        }

        public void setUsdtTodayAward(double usdtTodayAward) {
            this.usdtTodayAward = usdtTodayAward;
        }

        public double getUsdtAwardAmount() {
            return usdtAwardAmount;
        }

        public void setUsdtAwardAmount(double usdtAwardAmount) {
            this.usdtAwardAmount = usdtAwardAmount;
        }

        public double getUsdtDirectAward() {
            return usdtDirectAward;
        }

        public void setUsdtDirectAward(double usdtDirectAward) {
            this.usdtDirectAward = usdtDirectAward;
        }

        public double getUsdtTeamAward() {
            return usdtTeamAward;
        }

        public void setUsdtTeamAward(double usdtTeamAward) {
            this.usdtTeamAward = usdtTeamAward;
        }

        public double getUsdtTeamPerformance() {
            return usdtTeamPerformance;
        }

        public void setUsdtTeamPerformance(double usdtTeamPerformance) {
            this.usdtTeamPerformance = usdtTeamPerformance;
        }

        public double getUsdtAwardToRmb() {
            return usdtAwardToRmb;
        }

        public void setUsdtAwardToRmb(double usdtAwardToRmb) {
            this.usdtAwardToRmb = usdtAwardToRmb;
        }
    }
}
