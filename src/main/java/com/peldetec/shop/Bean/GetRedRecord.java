/*
 * Lists received red-packet records. Each DataListBean joins one individual packet with the
 * sender's name and head image and with the total packet it belongs to. The classes only hold
 * values, and nothing links or checks the two packet objects against each other. Most numbers here
 * are strings, unlike CoinRed, whose summary type uses int and double.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class GetRedRecord {

    /**
     * Null until set, so callers must treat null and an empty list as separate cases or normalise
     * before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private RedPacketBean redPacket;
        private String sendUserName;
        private String sendUserHead;
        /**
         * Two entries for the same total packet may hold equal but distinct objects, so match them
         * by totalRedPacketId with equals rather than ==.
         */
        private TotalRedPacketBean totalRedPacket;

        public RedPacketBean getRedPacket() {
            return redPacket;
        }

        public void setRedPacket(RedPacketBean redPacket) {
            this.redPacket = redPacket;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
        }

        public String getSendUserHead() {
            return sendUserHead;
        }

        public void setSendUserHead(String sendUserHead) {
            this.sendUserHead = sendUserHead;
        }

        public TotalRedPacketBean getTotalRedPacket() {
            return totalRedPacket;
        }

        public void setTotalRedPacket(TotalRedPacketBean totalRedPacket) {
            this.totalRedPacket = totalRedPacket;
        }

        /**
         * One individual packet. Its totalRedPacketId is a String, as in the sibling
         * TotalRedPacketBean, so the two match by string equality, and "7" does not equal "07".
         */
        public static class RedPacketBean {

            private String redPacketId;
            /**
             * The field name begins with "get", which yields the accessor getGetUserId. Renaming
             * the field without its accessors splits the property name seen by field-based and
             * accessor-based tools.
             */
            private String getUserId;
            private String totalRedPacketId;
            private String addTime;
            private String getTime;
            /**
             * A long, while addTime and getTime are strings; strings order by time only when they
             * share one fixed format, whereas this number orders directly.
             */
            private long getTimeStamp;
            /**
             * Text, so summing several entries, such as "0.10" and "0.25" to 0.35, requires
             * parsing each one first.
             */
            private String amount;
            /**
             * An int code whose values are not defined here; it reads 0 when unset.
             */
            private int redPacketStatus;
            private int coinType;

            public String getRedPacketId() {
                return redPacketId;
            }

            public void setRedPacketId(String redPacketId) {
                this.redPacketId = redPacketId;
            }

            public String getGetUserId() {
                return getUserId;
            }

            public void setGetUserId(String getUserId) {
                this.getUserId = getUserId;
            }

            public String getTotalRedPacketId() {
                return totalRedPacketId;
            }

            public void setTotalRedPacketId(String totalRedPacketId) {
                this.totalRedPacketId = totalRedPacketId;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getGetTime() {
                return getTime;
            }

            public void setGetTime(String getTime) {
                this.getTime = getTime;
            }

            public long getGetTimeStamp() {
                return getTimeStamp;
            }

            public void setGetTimeStamp(long getTimeStamp) {
                this.getTimeStamp = getTimeStamp;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getRedPacketStatus() {
                return redPacketStatus;
            }

            public void setRedPacketStatus(int redPacketStatus) {
                this.redPacketStatus = redPacketStatus;
            }

            public int getCoinType() {
                return coinType;
            }

            public void setCoinType(int coinType) {
                this.coinType = coinType;
            }
        }

        /**
         * Same name and fields as CoinRed's nested bean, but here the ids, number and amount are
         * Strings and addTimeStamp is an Object, so values cannot be copied between the two
         * without conversion.
         */
        public static class TotalRedPacketBean {

            private String totalRedPacketId;
            private String sendUserId;
            /**
             * Object, so it holds whatever was stored, possibly null. Turning it into a time needs
             * an instanceof check first, for example a Number read through longValue().
             */
            private Object addTimeStamp;
            private String number;
            private String amount;
            private String addTime;
            private int coinType;
            private String redPacketTitle;
            private int distributeType;

            public String getTotalRedPacketId() {
                return totalRedPacketId;
            }

            public void setTotalRedPacketId(String totalRedPacketId) {
                this.totalRedPacketId = totalRedPacketId;
            }

            public String getSendUserId() {
                return sendUserId;
            }

            public void setSendUserId(String sendUserId) {
                this.sendUserId = sendUserId;
            }

            public Object getAddTimeStamp() {
                return addTimeStamp;
            }

            public void setAddTimeStamp(Object addTimeStamp) {
                this.addTimeStamp = addTimeStamp;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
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
}
