package com.peldetec.shop.Bean;

public class IsBindWechat {
    private WechatInfoBean wechatInfo;

    public WechatInfoBean getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(WechatInfoBean wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

    public static class WechatInfoBean {
        private int ifBind;
        private String wechatNickName;

        public int getIfBind() {
            return ifBind;
        }

        public void setIfBind(int ifBind) {
            this.ifBind = ifBind;
        }

        public String getWechatNickName() {
            return wechatNickName;
        }

        public void setWechatNickName(String wechatNickName) {
            this.wechatNickName = wechatNickName;
        }
    }
}
