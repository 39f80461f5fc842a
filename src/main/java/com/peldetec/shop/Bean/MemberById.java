/*
 * Holds a list of invitee map entries, each pairing an InviteeBean account record with an
 * inviteeRealName String. InviteeBean mirrors the fields of Member.DirectInviteeListBean but with
 * different types for several of them: calculatePower and freezingAmount are ints, userIntegral,
 * userRmb and the btc, eth and usdt amounts are doubles, and some fields typed Object there are
 * Strings here. Most InviteeBean fields have both a getter and a setter that store values
 * unchanged; a few are read-only.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class MemberById {


    /**
     * Stored and returned by reference; null until setInviteeMapList is called, so callers
     * iterating it need a null check.
     */
    private List<InviteeMapListBean> inviteeMapList;

    public List<InviteeMapListBean> getInviteeMapList() {
        return inviteeMapList;
    }

    public void setInviteeMapList(List<InviteeMapListBean> inviteeMapList) {
        this.inviteeMapList = inviteeMapList;
    }

    /**
     * One map entry; invitee and inviteeRealName have getters only, so within this class they stay
     * null unless set reflectively.
     */
    public static class InviteeMapListBean {

        private InviteeBean invitee;
        /**
         * inviteeRealName sits beside the invitee rather than inside it, and is separate from
         * InviteeBean's own realName field; nothing here keeps the two equal.
         */
        private String inviteeRealName;

        public InviteeBean getInvitee() {
            return invitee;
        }

        public String getInviteeRealName() {
            return inviteeRealName;
        }

        /**
         * One invitee account record with a getter and setter for most fields; userId,
         * totalRevenue, totalExpense and balance have getters only.
         */
        public static class InviteeBean {

            private String userId;
            private String userMobile;
            private Object userPassword;
            private String userName;
            private int isVip;
            private String userHead;
            private Object wechatQrCode;
            /**
             * Both isRealName and realName exist: the boolean is read by isRealName() and the
             * String by getRealName().
             */
            private boolean isRealName;
            private String realName;
            private String readUserHead;
            private Object token;
            /**
             * calculatePower is an int here but a String in Member.DirectInviteeListBean, so a
             * value like "12" from there must be parsed with Integer.parseInt before
             * setCalculatePower; non-numeric text would throw NumberFormatException.
             */
            private int calculatePower;
            /**
             * userIntegral is a double; unset it reads 0.0, and fractional amounts are stored in
             * binary floating point, so 0.1 + 0.2 reads 0.30000000000000004 rather than exactly
             * 0.3.
             */
            private double userIntegral;
            private String userRegisterTime;
            private String inviteCode;
            private String totalRevenue;
            private String totalExpense;
            private String balance;
            private Object userEmail;
            private Object userWallet;
            /**
             * freezingAmount is an int, so it holds no fractional part; a double such as 2.5 would
             * need an explicit cast, which truncates it to 2.
             */
            private int freezingAmount;
            private String inviterName;
            private String inviterPhone;
            private double userRmb;
            private String alipayAccount;
            private int isFirstLogin;
            private String wechatId;
            private String alipayName;
            private String bankCardNumber;
            private String bankCardName;
            private int isDelete;
            /**
             * ip is a String here but an Object in Member.DirectInviteeListBean; the setter stores
             * the text unchanged with no format check.
             */
            private String ip;
            /**
             * btc, eth, usdt and their Integral fields are doubles defaulting to 0.0, while the
             * same names in Member.DirectInviteeListBean are Strings.
             */
            private double btc;
            private double eth;
            private double usdt;
            private double btcIntegral;
            private double ethIntegral;
            private double usdtIntegral;
            private double rmbIntegral;
            private String bankCardPhone;

            /**
             * userId has no setter, so unlike most fields here it cannot be changed through this
             * class's methods.
             */
            public String getUserId() {
                return userId;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }

            public Object getUserPassword() {
                return userPassword;
            }

            /**
             * userPassword, wechatQrCode, token, userEmail and userWallet are typed Object, so
             * their setters accept any value and readers must check the runtime type before
             * casting.
             */
            public void setUserPassword(Object userPassword) {
                this.userPassword = userPassword;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getIsVip() {
                return isVip;
            }

            /**
             * isVip, isFirstLogin and isDelete are plain ints stored as given; no setter restricts
             * them to particular values.
             */
            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public Object getWechatQrCode() {
                return wechatQrCode;
            }

            public void setWechatQrCode(Object wechatQrCode) {
                this.wechatQrCode = wechatQrCode;
            }

            public boolean isRealName() {
                return isRealName;
            }

            /**
             * Overloaded with setRealName(String) below: a boolean argument sets the isRealName
             * flag and a String argument sets the realName text, so the field written depends only
             * on the argument's static type.
             */
            public void setRealName(boolean realName) {
                isRealName = realName;
            }

            public String getRealName() {
                return realName;
            }

            /**
             * Sets the String realName; for example setRealName("x") leaves isRealName unchanged,
             * while setRealName(true) leaves realName unchanged.
             */
            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getReadUserHead() {
                return readUserHead;
            }

            public void setReadUserHead(String readUserHead) {
                this.readUserHead = readUserHead;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public int getCalculatePower() {
                return calculatePower;
            }

            public void setCalculatePower(int calculatePower) {
                this.calculatePower = calculatePower;
            }

            public double getUserIntegral() {
                return userIntegral;
            }

            public void setUserIntegral(double userIntegral) {
                this.userIntegral = userIntegral;
            }

            public String getUserRegisterTime() {
                return userRegisterTime;
            }

            public void setUserRegisterTime(String userRegisterTime) {
                this.userRegisterTime = userRegisterTime;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            /**
             * totalRevenue, totalExpense and balance are read-only from this class; with no setter
             * they stay null unless assigned reflectively.
             */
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

            public void setUserEmail(Object userEmail) {
                this.userEmail = userEmail;
            }

            public Object getUserWallet() {
                return userWallet;
            }

            public void setUserWallet(Object userWallet) {
                this.userWallet = userWallet;
            }

            public int getFreezingAmount() {
                return freezingAmount;
            }

            public void setFreezingAmount(int freezingAmount) {
                this.freezingAmount = freezingAmount;
            }

            public String getInviterName() {
                return inviterName;
            }

            public void setInviterName(String inviterName) {
                this.inviterName = inviterName;
            }

            public String getInviterPhone() {
                return inviterPhone;
            }

            public void setInviterPhone(String inviterPhone) {
                this.inviterPhone = inviterPhone;
            }

            public double getUserRmb() {
                return userRmb;
            }

            /**
             * userRmb is a double here, while Member.DirectInviteeListBean keeps userRmb as a
             * String.
             */
            public void setUserRmb(double userRmb) {
                this.userRmb = userRmb;
            }

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public void setAlipayAccount(String alipayAccount) {
                this.alipayAccount = alipayAccount;
            }

            public int getIsFirstLogin() {
                return isFirstLogin;
            }

            public void setIsFirstLogin(int isFirstLogin) {
                this.isFirstLogin = isFirstLogin;
            }

            public String getWechatId() {
                return wechatId;
            }

            public void setWechatId(String wechatId) {
                this.wechatId = wechatId;
            }

            public String getAlipayName() {
                return alipayName;
            }

            public void setAlipayName(String alipayName) {
                this.alipayName = alipayName;
            }

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public String getBankCardName() {
                return bankCardName;
            }

            public void setBankCardName(String bankCardName) {
                this.bankCardName = bankCardName;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public double getBtc() {
                return btc;
            }

            public void setBtc(double btc) {
                this.btc = btc;
            }

            public double getEth() {
                return eth;
            }

            public void setEth(double eth) {
                this.eth = eth;
            }

            public double getUsdt() {
                return usdt;
            }

            public void setUsdt(double usdt) {
                this.usdt = usdt;
            }

            public double getBtcIntegral() {
                return btcIntegral;
            }

            public void setBtcIntegral(double btcIntegral) {
                this.btcIntegral = btcIntegral;
            }

            public double getEthIntegral() {
                return ethIntegral;
            }

            public void setEthIntegral(double ethIntegral) {
                this.ethIntegral = ethIntegral;
            }

            public double getUsdtIntegral() {
                return usdtIntegral;
            }

            public void setUsdtIntegral(double usdtIntegral) {
                this.usdtIntegral = usdtIntegral;
            }

            public double getRmbIntegral() {
                return rmbIntegral;
            }

            public void setRmbIntegral(double rmbIntegral) {
                this.rmbIntegral = rmbIntegral;
            }

            public String getBankCardPhone() {
                return bankCardPhone;
            }

            public void setBankCardPhone(String bankCardPhone) {
                this.bankCardPhone = bankCardPhone;
            }
        }
    }
}
