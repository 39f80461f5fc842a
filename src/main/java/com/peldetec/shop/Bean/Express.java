/*
 * Holds one shipment's details and a list of tracking entries, each a time and text pair. Only the
 * three express fields have setters. productImg, productName, status, list and both ListBean
 * fields are read-only here and stay null or 0 unless reflection fills them.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class Express {

    private String expressNumber;
    private String expressPhone;
    private String expressCompany;
    private String productImg;
    private String productName;
    private int status;
    private List<ListBean> list;

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns null when no list was filled in, so callers must check it before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }



    public static class ListBean {

        private String time;
        private String text;

        public String getTime() {
            return time;
        }

        public String getText() {
            return text;
        }

    }
}
