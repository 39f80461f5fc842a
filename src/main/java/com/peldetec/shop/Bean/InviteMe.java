package com.peldetec.shop.Bean;

/**
 * The user who invited me.
 */
public class InviteMe {
    private InviterBean inviter;

    public InviterBean getInviter() {
        return inviter;
    }

    public void setInviter(InviterBean inviter) {
        this.inviter = inviter;
    }

    public static class InviterBean {
        private String userId;
        private String userName;
        private String userHead;
        private String userMobile;
        private String wechatId;
        private boolean isRealName;
        private String realName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public boolean isRealName() {
            return isRealName;
        }

        public void setRealName(boolean isRealName) {
            this.isRealName = isRealName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
