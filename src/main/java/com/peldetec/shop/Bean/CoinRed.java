/*
 * Wraps a single red-packet summary in one field, and neither class does anything beyond holding
 * values. The nested type shares its name with GetRedRecord's nested TotalRedPacketBean but is a
 * separate class with different field types, so objects cannot be passed between the two.
 */
package com.peldetec.shop.Bean;

public class CoinRed {

    private TotalRedPacketBean totalRedPacket;

    public TotalRedPacketBean getTotalRedPacket() {
        return totalRedPacket;
    }

    public void setTotalRedPacket(TotalRedPacketBean totalRedPacket) {
        this.totalRedPacket = totalRedPacket;
    }

    public static class TotalRedPacketBean {

        /**
         * An int here, while GetRedRecord's bean holds the same-named id as a String, so comparing
         * across them needs a conversion such as String.valueOf(id).
         */
        private int totalRedPacketId;
        private String sendUserId;
        /**
         * Kept as a double. A double holds whole numbers exactly up to 2^53, so a millisecond
         * count fits without rounding, but turning it into a long needs an explicit cast.
         */
        private double addTimeStamp;
        /**
         * number and amount are both doubles, so sums of amounts can pick up binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double number;
        private double amount;
        private String addTime;
        private int coinType;
        private String redPacketTitle;
        private int distributeType;

        public int getTotalRedPacketId() {
            return totalRedPacketId;
        }

        public void setTotalRedPacketId(int totalRedPacketId) {
            this.totalRedPacketId = totalRedPacketId;
        }

        public String getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(String sendUserId) {
            this.sendUserId = sendUserId;
        }

        public double getAddTimeStamp() {
            return addTimeStamp;
        }

        public void setAddTimeStamp(double addTimeStamp) {
            this.addTimeStamp = addTimeStamp;
        }

        public double getNumber() {
            return number;
        }

        public void setNumber(double number) {
            this.number = number;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getCoinType() {
            return coinType;
        }

        public void setCoinType(int coinType) {
            this.coinType = coinType;
        }

        public String getRedPacketTitle() {
            return redPacketTitle;
        }

        public void setRedPacketTitle(String redPacketTitle) {
            this.redPacketTitle = redPacketTitle;
        }

        public int getDistributeType() {
            return distributeType;
        }

        public void setDistributeType(int distributeType) {
            this.distributeType = distributeType;
        }
    }
}
