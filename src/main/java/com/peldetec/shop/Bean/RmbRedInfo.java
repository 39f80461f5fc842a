/*
 * Wraps one TotalRedPacketBean, reached through getTotalRedPacket(), which returns null until
 * setTotalRedPacket runs. The inner bean only stores values, and each accessor reads or writes one
 * field with no checks. It is a separate type from SendRedRecord.DataListBean.TotalRedPacketBean
 * despite the shared name. Several same-named fields differ in type between the two, so one can't
 * be assigned to the other.
 */
package com.peldetec.shop.Bean;

public class RmbRedInfo {

    private TotalRedPacketBean totalRedPacket;

    public TotalRedPacketBean getTotalRedPacket() {
        return totalRedPacket;
    }

    public void setTotalRedPacket(TotalRedPacketBean totalRedPacket) {
        this.totalRedPacket = totalRedPacket;
    }

    public static class TotalRedPacketBean {
        private int totalRedPacketId;
        /**
         * sendUserId is a double here but a String in the other red-packet beans. A double holds
         * integers exactly only up to 2^53, so a larger id would come back rounded.
         */
        private double sendUserId;
        private String addTime;
        private int number;
        private double amount;
        private int coinType;
        private String redPacketTitle;
        private int distributeType;
        /**
         * addTimeStamp is a double here and a long in SendRedRecord's TotalRedPacketBean. Copying
         * it across needs a cast such as (long) getAddTimeStamp(), which drops any fractional
         * part.
         */
        private double addTimeStamp;

        public int getTotalRedPacketId() {
            return totalRedPacketId;
        }

        public void setTotalRedPacketId(int totalRedPacketId) {
            this.totalRedPacketId = totalRedPacketId;
        }

        public double getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(double sendUserId) {
            this.sendUserId = sendUserId;
        }

        public double getAddTimeStamp() {
            return addTimeStamp;
        }

        public void setAddTimeStamp(double addTimeStamp) {
            this.addTimeStamp = addTimeStamp;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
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
