/*
 * Wraps one RmbRedPacketOrderBean inside RMBRed, so reading an order means calling
 * getRmbRedPacketOrder() first and then the inner getters. The wrapper returns null until
 * setRmbRedPacketOrder runs. Neither class computes anything: each accessor reads or writes one
 * field, and unset fields keep Java defaults, null for String and 0 for int.
 */
package com.peldetec.shop.Bean;

public class RMBRed {
    private RmbRedPacketOrderBean rmbRedPacketOrder;

    public RmbRedPacketOrderBean getRmbRedPacketOrder() {
        return rmbRedPacketOrder;
    }

    public void setRmbRedPacketOrder(RmbRedPacketOrderBean rmbRedPacketOrder) {
        this.rmbRedPacketOrder = rmbRedPacketOrder;
    }

    /**
     * Static nested class, so it holds no reference to an RMBRed instance and can be created on
     * its own with new RMBRed.RmbRedPacketOrderBean().
     */
    public static class RmbRedPacketOrderBean {
        private String rmbRedPacketOrderId;
        private String sendUserId;
        private int number;
        /**
         * amount is an int here, while RmbRedInfo keeps amount as a double and SendRedRecord keeps
         * it as a String, so values moved between these beans need conversion.
         */
        private int amount;
        private String addTime;
        private int distributeType;
        private String redPacketTitle;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Declared after its accessors, which makes no difference in Java; status reads 0 until
         * setStatus is called.
         */
        private int status;

        public String getRmbRedPacketOrderId() {
            return rmbRedPacketOrderId;
        }

        public void setRmbRedPacketOrderId(String rmbRedPacketOrderId) {
            this.rmbRedPacketOrderId = rmbRedPacketOrderId;
        }

        public String getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(String sendUserId) {
            this.sendUserId = sendUserId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getDistributeType() {
            return distributeType;
        }

        public void setDistributeType(int distributeType) {
            this.distributeType = distributeType;
        }

        public String getRedPacketTitle() {
            return redPacketTitle;
        }

        public void setRedPacketTitle(String redPacketTitle) {
            this.redPacketTitle = redPacketTitle;
        }
    }
}
