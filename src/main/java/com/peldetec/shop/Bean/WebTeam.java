/*
 * Holds a count and a list of team member records. Neither outer field has a setter, so both keep
 * their defaults (0 and null) unless written by code that sets fields directly; the nested
 * DataBean, by contrast, has full accessors.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class WebTeam {

    /**
     * Stored apart from data, and nothing keeps it equal to data.size(); for example, count could
     * read 0 while data holds several entries, or data could be null.
     */
    private int count;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public static class DataBean {

        private int memberId;
        private String memberName;
        private String memberPosition;
        private String memberIntroduction;
        private String addTime;
        /**
         * Each image has two strings, memberImg and readMemberImg, plus mobile variants of both;
         * the class never derives one from another, so each must be set on its own.
         */
        private String memberImg;
        /**
         * Only stored; the data list is not ordered by it here.
         */
        private int memberSort;
        private String readMemberImg;
        private String memberImgMobile;
        private String readMemberImgMobile;

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberPosition() {
            return memberPosition;
        }

        public void setMemberPosition(String memberPosition) {
            this.memberPosition = memberPosition;
        }

        public String getMemberIntroduction() {
            return memberIntroduction;
        }

        public void setMemberIntroduction(String memberIntroduction) {
            this.memberIntroduction = memberIntroduction;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getMemberImg() {
            return memberImg;
        }

        public void setMemberImg(String memberImg) {
            this.memberImg = memberImg;
        }

        public int getMemberSort() {
            return memberSort;
        }

        public void setMemberSort(int memberSort) {
            this.memberSort = memberSort;
        }

        public String getReadMemberImg() {
            return readMemberImg;
        }

        public void setReadMemberImg(String readMemberImg) {
            this.readMemberImg = readMemberImg;
        }

        public String getMemberImgMobile() {
            return memberImgMobile;
        }

        public void setMemberImgMobile(String memberImgMobile) {
            this.memberImgMobile = memberImgMobile;
        }

        public String getReadMemberImgMobile() {
            return readMemberImgMobile;
        }

        public void setReadMemberImgMobile(String readMemberImgMobile) {
            this.readMemberImgMobile = readMemberImgMobile;
        }
    }
}
