/*
 * Holds a team summary: several figures stored as Strings plus a list of DirectInviteeListBean
 * entries, each a large set of per-user fields. The outer class has getters only, so none of its
 * fields can be assigned through its own methods; they read null unless set by means outside this
 * class. The nested bean mostly pairs one getter with one setter per field, with no validation,
 * copying or derived values.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class TeamNumber {

    /**
     * Figures such as directNumber and todayNewJoin are Strings, not ints, so arithmetic means
     * parsing first. Integer.parseInt(null) throws NumberFormatException, and so does any
     * non-numeric text.
     */
    private String directNumber;
    private String totalTeamNumber;
    private String todayNewJoin;
    private String shiMingRenShu;
    private List<DirectInviteeListBean> directInviteeList;
    private String weiShiMingRenShu;

    public String getWeiShiMingRenShu() {
        return weiShiMingRenShu;
    }

    public String getDirectNumber() {
        return directNumber;
    }

    public String getTotalTeamNumber() {
        return totalTeamNumber;
    }

    public String getTodayNewJoin() {
        return todayNewJoin;
    }

    public String getShiMingRenShu() {
        return shiMingRenShu;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object. The list
     * is null when never assigned, so iterating it needs a null check first.
     */
    public List<DirectInviteeListBean> getDirectInviteeList() {
        return directInviteeList;
    }

    /**
     * Static nested, so instances exist without a TeamNumber. Its fields mix Strings, ints,
     * doubles, a boolean and several Object-typed fields, and each accessor reads or writes its
     * field as declared.
     */
    public static class DirectInviteeListBean {
        private String userId;
        private String userName;
        private String userMobile;
        /**
         * userPassword, wechatQrCode, userEmail, userWallet, alipayAccount and ip are typed
         * Object. Callers must test with instanceof before casting, because a cast to the wrong
         * type throws ClassCastException.
         */
        private Object userPassword;
        private String userHead;
        private Object wechatQrCode;
        /**
         * isVip, isFirstLogin and isDelete are ints rather than booleans, and their setters accept
         * any int without checking.
         */
        private int isVip;
        /**
         * The boolean isRealName and the String realName are separate fields despite the similar
         * names. The boolean's getter is isRealName(), following the JavaBeans form for booleans.
         */
        private boolean isRealName;
        private String realName;
        private String readUserHead;
        private String token;
        private String calculatePower;
        private String userIntegral;
        /**
         * userRegisterTime is kept as a String, and no date parsing is done here.
         */
        private String userRegisterTime;
        private String inviteCode;
        /**
         * Money-like fields use three types: totalRevenue and balance are double, freezingAmount
         * is int, and totalExpense, userRmb and the currency fields are String. A double adds
         * decimals inexactly; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double totalRevenue;
        /**
         * totalExpense has a getter but no setter, so its value can't be changed through this
         * class.
         */
        private String totalExpense;
        private double balance;
        private Object userEmail;
        private Object userWallet;
        private int freezingAmount;
        private String inviterName;
        private String inviterPhone;
        /**
         * userRmb is likewise getter-only, so getUserRmb() returns null unless the field is filled
         * by something other than this class's methods.
         */
        private String userRmb;
        private Object alipayAccount;
        private int isFirstLogin;
        private String wechatId;
        private String alipayName;
        /**
         * bankCardNumber, bankCardName and bankCardPhone are Strings stored exactly as given;
         * their setters do no trimming or format checks.
         */
        private String bankCardNumber;
        private String bankCardName;
        private int isDelete;
        private Object ip;
        /**
         * btc, eth, usdt, their Integral counterparts and rmbIntegral are Strings with plain
         * accessors, and no parsing or formatting happens here.
         */
        private String btc;
        private String eth;
        private String usdt;
        private String btcIntegral;
        private String ethIntegral;
        private String usdtIntegral;
        private String rmbIntegral;
        private String bankCardPhone;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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
         * setRealName is overloaded, and the compiler picks a version by argument type.
         * setRealName(true) writes the boolean isRealName, while setRealName("x") writes the
         * String realName. A Boolean object reaches this version by unboxing, but
         * setRealName(null) resolves to the String version and clears realName, not isRealName.
         */
        public void setRealName(boolean realName) {
            isRealName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReadUserHead() {
            return readUserHead;
        }

        public void setReadUserHead(String readUserHead) {
            this.readUserHead = readUserHead;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCalculatePower() {
            return calculatePower;
        }

        public void setCalculatePower(String calculatePower) {
            this.calculatePower = calculatePower;
        }

        public String getUserIntegral() {
            return userIntegral;
        }

        public void setUserIntegral(String userIntegral) {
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

        public double getTotalRevenue() {
            return totalRevenue;
        }

        public void setTotalRevenue(double totalRevenue) {
            this.totalRevenue = totalRevenue;
        }

        public String getTotalExpense() {
            return totalExpense;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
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

        public String getUserRmb() {
            return userRmb;
        }


        public Object getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(Object alipayAccount) {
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

        /**
         * ip is typed Object like the fields noted above. String.valueOf(getIp()) gives the text
         * "null" for an unset field instead of throwing, while a cast to String needs an
         * instanceof check first.
         */
        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
            this.ip = ip;
        }

        public String getBtc() {
            return btc;
        }

        public void setBtc(String btc) {
            this.btc = btc;
        }

        public String getEth() {
            return eth;
        }

        public void setEth(String eth) {
            this.eth = eth;
        }

        public String getUsdt() {
            return usdt;
        }

        public void setUsdt(String usdt) {
            this.usdt = usdt;
        }

        public String getBtcIntegral() {
            return btcIntegral;
        }

        public void setBtcIntegral(String btcIntegral) {
            this.btcIntegral = btcIntegral;
        }

        public String getEthIntegral() {
            return ethIntegral;
        }

        public void setEthIntegral(String ethIntegral) {
            this.ethIntegral = ethIntegral;
        }

        public String getUsdtIntegral() {
            return usdtIntegral;
        }

        public void setUsdtIntegral(String usdtIntegral) {
            this.usdtIntegral = usdtIntegral;
        }

        public String getRmbIntegral() {
            return rmbIntegral;
        }

        public void setRmbIntegral(String rmbIntegral) {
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
