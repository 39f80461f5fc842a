/*
 * Carries one reason entry with an int image resource, a short reason, a longer detail and a
 * show-detail flag.
 */
package com.peldetec.shop.Bean;

public class WebWhy {

    /**
     * Starts false on every new instance because the constructor does not take it; setShowDetail
     * is the only way to change it.
     */
    private boolean isShowDetail = false;
    private int imgResource;
    private String reason;
    private String reasonDetail;

    public WebWhy(int imgResource, String reason, String reasonDetail) {
        this.imgResource = imgResource;
        this.reason = reason;
        this.reasonDetail = reasonDetail;
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonDetail() {
        return reasonDetail;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }
}
