/*
 * Holds a flat set of double-valued award figures alongside three nested groups, one per currency
 * prefix (usdt, btc, eth), each repeating the same seven figures under its own prefix. Every
 * member is a plain getter or setter; nothing computes, rounds or cross-checks a value, so totals
 * such as allTotalAward are whatever a caller stored and are not derived from the other fields.
 * Doubles start at 0.0 and the three nested references start at null, so a freshly built instance
 * reads as all zeros with no per-currency data.
 */
package com.peldetec.shop.Bean;

/**
 * Mutable and unsynchronized; code that shares one instance across threads must coordinate its own
 * setter calls.
 */
public class UserAward {

    /**
     * Top-level figures with no currency prefix; nothing here ties them to the usdt, btc or eth
     * groups, so they need not equal any sum of those groups.
     */
    private double teamPerformance;
    private double awardAmount;
    private double todayAward;
    /**
     * The three per-currency groups stay null until their setters run; a getter called first
     * returns null, so callers must check before reading any nested figure.
     */
    private UsdtDataBean usdtData;
    private BtcDataBean btcData;
    private EthDataBean ethData;
    /**
     * The atoshi-prefixed figures sit beside the unprefixed amount, today and yesterday fields but
     * are stored separately; setting one never updates the other.
     */
    private double atoshiAwardAmount;
    private double atoshiTodayAward;
    private double atoshiYesterdayAward;
    private double yesterdayAward;
    private double teamAward;
    private double directAward;
    /**
     * Kept as its own stored value; no rate is applied in this class, so it changes only through
     * its setter.
     */
    private double atoshiAwardToRmb;
    /**
     * Per-prefix totals are independent of allTotalAward: for example, setting usdtTotal to 5 and
     * btcTotal to 3 leaves allTotalAward at 0.0 until it is set explicitly.
     */
    private double usdtTotal;
    private double btcTotal;
    private double ethTotal;
    private double atoshiTotal;
    private double allTotalAward;

    public double getTeamAward() {
        return teamAward;
    }

    public void setTeamAward(double teamAward) {
        this.teamAward = teamAward;
    }

    /**
     * Returns the stored reference itself, so edits made through it show up in this object too.
     */
    public EthDataBean getEthData() {
        return ethData;
    }

    public void setEthData(EthDataBean ethData) {
        this.ethData = ethData;
    }

    public double getYesterdayAward() {
        return yesterdayAward;
    }

    public void setYesterdayAward(double yesterdayAward) {
        this.yesterdayAward = yesterdayAward;
    }

    public UsdtDataBean getUsdtData() {
        return usdtData;
    }

    /**
     * Stores the given reference without copying; null is accepted and clears the usdt group.
     */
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

    /**
     * Returns exactly what setAtoshiAwardToRmb stored; no conversion happens at read time.
     */
    public double getAtoshiAwardToRmb() {
        return atoshiAwardToRmb;
    }

    public void setAtoshiAwardToRmb(double atoshiAwardToRmb) {
        this.atoshiAwardToRmb = atoshiAwardToRmb;
    }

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
     * Seven usdt-prefixed figures with the same shape as BtcDataBean and EthDataBean; being a
     * static nested class, it can be created without an enclosing UserAward and is attached to one
     * only through setUsdtData.
     */
    public static class UsdtDataBean {

        private double usdtTeamAward;
        private double usdtAwardAmount;
        private double usdtTodayAward;
        private double usdtDirectAward;
        private double usdtYesterdayAward;
        private double usdtTeamPerformance;
        /**
         * Stored, not computed from usdtAwardAmount; the two can disagree if only one is set.
         */
        private double usdtAwardToRmb;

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

    /**
     * Same seven figures as UsdtDataBean under a btc prefix; the groups share no supertype, so
     * code handling all three must address each type separately.
     */
    public static class BtcDataBean {

        private double btcTeamAward;
        private double btcAwardAmount;
        private double btcTodayAward;
        private double btcDirectAward;
        private double btcYesterdayAward;
        private double btcTeamPerformance;
        private double btcAwardToRmb;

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
     * Third copy of the per-currency shape, eth-prefixed; adding a figure to one group means
     * adding it by hand to the other two to keep them matching.
     */
    public static class EthDataBean {

        private double ethTeamAward;
        private double ethAwardAmount;
        private double ethTodayAward;
        private double ethDirectAward;
        private double ethYesterdayAward;
        private double ethTeamPerformance;
        private double ethAwardToRmb;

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
}
