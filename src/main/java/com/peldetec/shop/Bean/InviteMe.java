/*
 * Wraps a single inviter record that is read through getters. The outer object holds nothing but
 * that record, which is null when the response carries none.
 */
package com.peldetec.shop.Bean;

/**
 * The user who invited me.
 */
public class InviteMe {
    private InviterBean inviter;

    public InviterBean getInviter() {
        return inviter;
    }

    /**
     * Inviter details, all strings except isRealName. That field is a primitive boolean, so a
     * missing value reads as false.
     */
    public static class InviterBean {
        private String userId;
        private String userName;
        private String userHead;
        private String userMobile;
        private String wechatId;
        private boolean isRealName;
        private String realName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHead() {
            return userHead;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getWechatId() {
            return wechatId;
        }

        /**
         * The getter drops the field's "is" prefix, so isRealName() returns the isRealName field.
         */
        public boolean isRealName() {
            return isRealName;
        }

        public String getRealName() {
            return realName;
        }
    }
}
