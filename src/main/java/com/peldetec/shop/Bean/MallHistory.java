/*
 * Holds a browsing history as a list of DateBrowsingHistoryListBean entries, each carrying
 * browsing ids, time fields and product details. The list is stored and returned by reference with
 * no copying. Several entry fields have getters but no setters, so within this class they are only
 * read; they keep null or zero defaults unless assigned reflectively.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class MallHistory {
    private List<DateBrowsingHistoryListBean> dateBrowsingHistoryList;

    public List<DateBrowsingHistoryListBean> getDateBrowsingHistoryList() {
        return dateBrowsingHistoryList;
    }

    public void setDateBrowsingHistoryList(List<DateBrowsingHistoryListBean> dateBrowsingHistoryList) {
        this.dateBrowsingHistoryList = dateBrowsingHistoryList;
    }

    public static class DateBrowsingHistoryListBean {

        private String browsingId;
        private String productImg;
        private String browsingHistoryDate;
        private String userId;
        private String browsingTime;
        /**
         * productId has a getter but no setter, so nothing in this class writes it; it stays null
         * unless set reflectively.
         */
        private String productId;
        /**
         * Times are Strings, including this millisecond value, so ordering entries by time needs
         * parsing first; plain string order would put "999" after "1000".
         */
        private String browsingTimeMilliSecond;
        private String productName;
        private String productPrice;
        /**
         * atoshiGiftRatio is a primitive double, reading 0.0 when never assigned; like
         * productPrice and givenCalculatePower it is read-only from this class.
         */
        private double atoshiGiftRatio;
        private String skuType;
        private String givenCalculatePower;
        /**
         * checkStatus and type are primitive ints, so an unset value reads 0 and cannot be told
         * apart from an explicit 0.
         */
        private int checkStatus;
        private int type;

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getProductId() {
            return productId;
        }

        public String getBrowsingId() {
            return browsingId;
        }

        public void setBrowsingId(String browsingId) {
            this.browsingId = browsingId;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getBrowsingHistoryDate() {
            return browsingHistoryDate;
        }

        public void setBrowsingHistoryDate(String browsingHistoryDate) {
            this.browsingHistoryDate = browsingHistoryDate;
        }

        public String getBrowsingTime() {
            return browsingTime;
        }

        public void setBrowsingTime(String browsingTime) {
            this.browsingTime = browsingTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBrowsingTimeMilliSecond() {
            return browsingTimeMilliSecond;
        }

        public void setBrowsingTimeMilliSecond(String browsingTimeMilliSecond) {
            this.browsingTimeMilliSecond = browsingTimeMilliSecond;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public double getAtoshiGiftRatio() {
            return atoshiGiftRatio;
        }

        public String getSkuType() {
            return skuType;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
        }

        public String getGivenCalculatePower() {
            return givenCalculatePower;
        }

    }
}
