/*
 * Holds one WeChat binding record, made of an int flag ifBind and the bound nickname, read through
 * getters.
 */
package com.peldetec.shop.Bean;

public class IsBindWechat {
    private WechatInfoBean wechatInfo;

    public WechatInfoBean getWechatInfo() {
        return wechatInfo;
    }

    public static class WechatInfoBean {
        /**
         * This is an int flag rather than a boolean, so an absent value reads as 0.
         */
        private int ifBind;
        private String wechatNickName;

        public int getIfBind() {
            return ifBind;
        }

        public String getWechatNickName() {
            return wechatNickName;
        }
    }
}
