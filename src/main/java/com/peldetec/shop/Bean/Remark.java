package com.peldetec.shop.Bean;

/**
 * My remark on an invitee.
 */
public class Remark {
    private String remarkName;
    private String remarkMobile;
    private String remarkWechat;
    private String remarkDetail;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkMobile() {
        return remarkMobile;
    }

    public void setRemarkMobile(String remarkMobile) {
        this.remarkMobile = remarkMobile;
    }

    public String getRemarkWechat() {
        return remarkWechat;
    }

    public void setRemarkWechat(String remarkWechat) {
        this.remarkWechat = remarkWechat;
    }

    public String getRemarkDetail() {
        return remarkDetail;
    }

    public void setRemarkDetail(String remarkDetail) {
        this.remarkDetail = remarkDetail;
    }
}
