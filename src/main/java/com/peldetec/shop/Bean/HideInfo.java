/*
 * Holds three int flags, isHideName, isHideMobile and isHideWechat, each stored and returned as
 * given. The meaning of each value is not defined here, and each reads 0 on a new object.
 */
package com.peldetec.shop.Bean;

public class HideInfo {
    private int isHideName;

    public int getIsHideName() {
        return isHideName;
    }

    public void setIsHideName(int isHideName) {
        this.isHideName = isHideName;
    }

    public int getIsHideMobile() {
        return isHideMobile;
    }

    public void setIsHideMobile(int isHideMobile) {
        this.isHideMobile = isHideMobile;
    }

    public int getIsHideWechat() {
        return isHideWechat;
    }

    public void setIsHideWechat(int isHideWechat) {
        this.isHideWechat = isHideWechat;
    }

    private int isHideMobile;
    private int isHideWechat;
}
