/*
 * Holds a member's invite summary: directNumber, totalTeamNumber and todayNewJoin as Strings, plus
 * directInviteeList, a list of DirectInviteeListBean entries, one per invitee record. Only
 * directInviteeList has a setter; the three summary fields are read-only here and stay null unless
 * assigned reflectively. Each entry exposes its account fields through getters alone, with several
 * fields typed Object that need casting on use.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class Member {

    /**
     * Counts are Strings, so comparing or adding them needs parsing; a null means the field was
     * never set.
     */
    private String directNumber;
    private String totalTeamNumber;
    /**
     * Stored by reference: the getter returns the very list passed to setDirectInviteeList, so
     * edits through either side affect both.
     */
    private List<DirectInviteeListBean> directInviteeList;
    private String todayNewJoin;

    public String getDirectNumber() {
        return directNumber;
    }

    public String getTotalTeamNumber() {
        return totalTeamNumber;
    }

    public String getTodayNewJoin() {
        return todayNewJoin;
    }

    public List<DirectInviteeListBean> getDirectInviteeList() {
        return directInviteeList;
    }

    public void setDirectInviteeList(List<DirectInviteeListBean> directInviteeList) {
        this.directInviteeList = directInviteeList;
    }

    /**
     * One invitee record; it declares getters only, so within this class every field keeps its
     * default, null for objects, 0 for ints and false for booleans, unless set reflectively.
     */
    public static class DirectInviteeListBean {

        private String userId;
        private String userMobile;
        /**
         * Fields typed Object, such as userPassword, wechatQrCode and token, carry no type
         * information here; a caller must check the runtime type before casting.
         */
        private Object userPassword;
        private String userName;
        private int isVip;
        private String userHead;
        private Object wechatQrCode;
        /**
         * isRealName is a boolean flag read through isRealName(), while getRealName() returns the
         * separate String realName; the two accessors share a stem but read different fields.
         */
        private boolean isRealName;
        private String realName;
        private Object readUserHead;
        private Object token;
        /**
         * Values such as calculatePower, balance and userRmb are Strings here, whereas
         * MemberById.InviteeBean holds some of the same names as int or double, so values cannot
         * be copied across without conversion.
         */
        private String calculatePower;
        private String userIntegral;
        private String userRegisterTime;
        private String inviteCode;
        private String totalRevenue;
        private String totalExpense;
        private String balance;
        private Object userEmail;
        private Object userWallet;
        private String freezingAmount;
        private String inviterName;
        private String inviterPhone;
        private String userRmb;
        private Object alipayAccount;
        private int isFirstLogin;
        private String wechatId;
        private Object alipayName;
        private Object bankCardNumber;
        private Object bankCardName;
        private int isDelete;
        private Object ip;
        /**
         * btc, eth and usdt and their Integral counterparts are Strings; for example "0.5" must be
         * parsed before it can be added to another amount.
         */
        private String btc;
        private String eth;
        private String usdt;
        private String btcIntegral;
        private String ethIntegral;
        private String usdtIntegral;
        private String rmbIntegral;
        private Object bankCardPhone;
        private String remarkName;
        /**
         * isRemarkName is the flag read by isRemarkName(); remarkName holds the text itself, and
         * the two default to false and null when unset.
         */
        private boolean isRemarkName;

        public boolean isRemarkName() {
            return isRemarkName;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public Object getUserPassword() {
            return userPassword;
        }

        public String getUserName() {
            return userName;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getUserHead() {
            return userHead;
        }

        public Object getWechatQrCode() {
            return wechatQrCode;
        }

        public boolean isRealName() {
            return isRealName;
        }

        public String getRealName() {
            return realName;
        }

        public Object getReadUserHead() {
            return readUserHead;
        }

        public Object getToken() {
            return token;
        }

        public String getCalculatePower() {
            return calculatePower;
        }

        public String getUserIntegral() {
            return userIntegral;
        }

        public String getUserRegisterTime() {
            return userRegisterTime;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public String getTotalExpense() {
            return totalExpense;
        }

        public String getBalance() {
            return balance;
        }

        public Object getUserEmail() {
            return userEmail;
        }

        public Object getUserWallet() {
            return userWallet;
        }

        public String getFreezingAmount() {
            return freezingAmount;
        }

        public String getInviterName() {
            return inviterName;
        }

        public String getInviterPhone() {
            return inviterPhone;
        }

        public String getUserRmb() {
            return userRmb;
        }

        public Object getAlipayAccount() {
            return alipayAccount;
        }

        public int getIsFirstLogin() {
            return isFirstLogin;
        }

        public String getWechatId() {
            return wechatId;
        }

        public Object getAlipayName() {
            return alipayName;
        }

        public Object getBankCardNumber() {
            return bankCardNumber;
        }

        public Object getBankCardName() {
            return bankCardName;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public Object getIp() {
            return ip;
        }

        public String getBtc() {
            return btc;
        }

        public String getEth() {
            return eth;
        }

        public String getUsdt() {
            return usdt;
        }

        public String getBtcIntegral() {
            return btcIntegral;
        }

        public String getEthIntegral() {
            return ethIntegral;
        }

        public String getUsdtIntegral() {
            return usdtIntegral;
        }

        public String getRmbIntegral() {
            return rmbIntegral;
        }

        public Object getBankCardPhone() {
            return bankCardPhone;
        }
    }
}
