/*
 * Holds the three fields read from that answer: openid, nickname and the headimgurl image URL;
 * getters only, and values read null until set.
 */
package com.peldetec.shop.Bean;

/**
 * WeChat's sns/userinfo answer (not wrapped in BaseBean).
 */
public class WechatUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
