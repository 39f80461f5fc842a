/*
 * Pairs the session token with a UserBean holding the profile, mobile number and three withdrawal
 * accounts; both classes have getters only.
 */
package com.peldetec.shop.Bean;

/**
 * The user's profile; the login calls also return the session token with it.
 */
public class UserInfo {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        /**
         * The id is text, so compare it with equals rather than ==.
         */
        private String userId;
        private String userName;
        private String userHead;
        private String userMobile;
        /**
         * These three match the keys wechatId, alipayAccount and bankCardNumber that the Bundle
         * activities send.
         */
        private String wechatId;
        private String alipayAccount;
        private String bankCardNumber;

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

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }
    }
}
