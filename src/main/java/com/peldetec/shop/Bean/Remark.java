/*
 * Holds four text fields of a remark about an invitee: name, mobile, WeChat ID and free-form
 * detail; getters only, and unset fields read null.
 */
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

    public String getRemarkMobile() {
        return remarkMobile;
    }

    public String getRemarkWechat() {
        return remarkWechat;
    }

    public String getRemarkDetail() {
        return remarkDetail;
    }
}
