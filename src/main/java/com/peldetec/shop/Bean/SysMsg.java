package com.peldetec.shop.Bean;

import java.util.List;

public class SysMsg {
    private List<SystemNoticeListBean> systemNoticeList;

    public List<SystemNoticeListBean> getSystemNoticeList() {
        return systemNoticeList;
    }

    public void setSystemNoticeList(List<SystemNoticeListBean> systemNoticeList) {
        this.systemNoticeList = systemNoticeList;
    }

    public static class SystemNoticeListBean {
        private String title;
        private String content;
        private long addTimeStamp;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getAddTimeStamp() {
            return addTimeStamp;
        }

        public void setAddTimeStamp(long addTimeStamp) {
            this.addTimeStamp = addTimeStamp;
        }
    }
}
