/*
 * Models red-packet records as a three-level tree. SendRedRecord holds a list of DataListBean.
 * Each DataListBean pairs one TotalRedPacketBean with sender details, a received count and amount,
 * and a list of DataListBean2. Each DataListBean2 holds one receiver's name and head and wraps one
 * RedPacketBean. Every class here only stores values through plain getters and setters, and lists
 * and nested beans are null until set. All five classes implement Serializable, so the whole tree
 * can go through Java serialization as long as each assigned List implementation is serializable
 * too.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares serialVersionUID, so Java derives one from each class's
 * structure. Adding, removing or retyping a field changes that value, and bytes serialized before
 * the change then fail to load with InvalidClassException.
 */
public class SendRedRecord implements Serializable {

    private List<DataListBean> dataList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this record.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Because its fields include a TotalRedPacketBean and a List of DataListBean2, serializing one
     * entry also writes those objects.
     */
    public static class DataListBean implements Serializable {
        private TotalRedPacketBean totalRedPacket;
        /**
         * gotSize is an int while gotMoney is a String, so when unset gotSize reads 0 and gotMoney
         * reads null.
         */
        private int gotSize;
        private String gotMoney;
        private String sendUserHead;
        private String sendUserName;
        /**
         * Shares the name dataList with the outer field but holds DataListBean2 elements, so
         * getDataList() returns a different element type at each level.
         */
        private List<DataListBean2> dataList;

        public TotalRedPacketBean getTotalRedPacket() {
            return totalRedPacket;
        }

        public void setTotalRedPacket(TotalRedPacketBean totalRedPacket) {
            this.totalRedPacket = totalRedPacket;
        }

        public String getSendUserHead() {
            return sendUserHead;
        }

        public void setSendUserHead(String sendUserHead) {
            this.sendUserHead = sendUserHead;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
        }

        public int getGotSize() {
            return gotSize;
        }

        public void setGotSize(int gotSize) {
            this.gotSize = gotSize;
        }

        public String getGotMoney() {
            return gotMoney;
        }

        public void setGotMoney(String gotMoney) {
            this.gotMoney = gotMoney;
        }

        public List<DataListBean2> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean2> dataList) {
            this.dataList = dataList;
        }

        /**
         * A separate type from RmbRedInfo.TotalRedPacketBean. Here the ids and amount are Strings
         * and addTimeStamp is a long, so values can't be copied between the two without
         * conversion.
         */
        public static class TotalRedPacketBean implements Serializable{
            /**
             * totalRedPacketId is a String here but an int in RedPacketBean, so matching a packet
             * to its total needs conversion. For example, Integer.parseInt("12") == 12 is true,
             * while "12".equals(12) is false because an Integer never equals a String.
             */
            private String totalRedPacketId;
            private String sendUserId;
            private String addTime;
            private long addTimeStamp;
            private int number;
            /**
             * amount is kept as a String, so summing amounts means parsing each one, and parsing a
             * null or non-numeric value throws.
             */
            private String amount;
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

            public long getAddTimeStamp() {
                return addTimeStamp;
            }

            public void setAddTimeStamp(long addTimeStamp) {
                this.addTimeStamp = addTimeStamp;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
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

        /**
         * Holds gotUserName and gotUserHead alongside one RedPacketBean. redPacket is null until
         * setRedPacket runs, so getRedPacket().getAmount() on an unset entry throws a
         * NullPointerException.
         */
        public static class DataListBean2 implements Serializable{
            private String gotUserHead;
            private String gotUserName;
            private RedPacketBean redPacket;

            public RedPacketBean getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(RedPacketBean redPacket) {
                this.redPacket = redPacket;
            }

            public String getGotUserHead() {
                return gotUserHead;
            }

            public void setGotUserHead(String gotUserHead) {
                this.gotUserHead = gotUserHead;
            }

            public String getGotUserName() {
                return gotUserName;
            }

            public void setGotUserName(String gotUserName) {
                this.gotUserName = gotUserName;
            }

            public static class RedPacketBean implements Serializable{
                private int redPacketId;
                private int totalRedPacketId;
                private String sendUserId;
                /**
                 * Because this field is named getUserId, its accessors come out as getGetUserId
                 * and setGetUserId; the same happens for getTime and getTimeStamp below.
                 */
                private String getUserId;
                private String addTime;
                private String getTime;
                /**
                 * getTimeStamp is a long, like addTimeStamp in TotalRedPacketBean, while addTime
                 * and getTime are Strings that nothing here parses.
                 */
                private long getTimeStamp;
                private String amount;
                /**
                 * redPacketStatus and coinType are plain ints, and their setters accept any value
                 * without checks.
                 */
                private int redPacketStatus;
                private int coinType;

                public int getRedPacketId() {
                    return redPacketId;
                }

                public void setRedPacketId(int redPacketId) {
                    this.redPacketId = redPacketId;
                }

                public String getGetUserId() {
                    return getUserId;
                }

                public void setGetUserId(String getUserId) {
                    this.getUserId = getUserId;
                }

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
        }
    }
}
