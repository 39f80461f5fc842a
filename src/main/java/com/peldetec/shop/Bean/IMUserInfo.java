/*
 * Wraps one IMUserBean of string fields behind a single getter and setter. Neither class computes
 * or validates anything.
 */
package com.peldetec.shop.Bean;

public class IMUserInfo {

    /**
     * The field name starts with upper case to match getIMUser and setIMUser, so renaming only one
     * side changes the property name that tools derive.
     */
    private IMUserBean IMUser;

    public IMUserBean getIMUser() {
        return IMUser;
    }

    public void setIMUser(IMUserBean IMUser) {
        this.IMUser = IMUser;
    }

    public static class IMUserBean {

        /**
         * Only userId lacks a setter, so it stays null unless reflection or deserialization fills
         * it. Every id here is a String, unlike the numeric ids in the cart beans.
         */
        private String userId;
        private String userName;
        private String userHead;
        private String userContact;
        private String userSig;
        private String userRegisterTime;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getUserContact() {
            return userContact;
        }

        public void setUserContact(String userContact) {
            this.userContact = userContact;
        }

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public String getUserRegisterTime() {
            return userRegisterTime;
        }

        public void setUserRegisterTime(String userRegisterTime) {
            this.userRegisterTime = userRegisterTime;
        }
    }
}
