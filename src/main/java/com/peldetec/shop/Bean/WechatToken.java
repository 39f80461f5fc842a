package com.peldetec.shop.Bean;

/**
 * WeChat's sns/oauth2/access_token answer (not wrapped in BaseBean).
 */
public class WechatToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
