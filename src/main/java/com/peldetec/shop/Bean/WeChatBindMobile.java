package com.peldetec.shop.Bean;

/**
 * The WeChat login answer: token is empty while the WeChat account has no bound mobile.
 */
public class WeChatBindMobile {
    private String token;
    private UserInfo.UserBean user;

    public String getToken() {
        return token;
    }

    public UserInfo.UserBean getUser() {
        return user;
    }
}
