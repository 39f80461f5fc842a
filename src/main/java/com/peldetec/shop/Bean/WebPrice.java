/*
 * Wraps one price record whose fields have getters only, so no shown code writes them; unset
 * fields read as 0, 0.0 or null.
 */
package com.peldetec.shop.Bean;

public class WebPrice {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int priceId;
        /**
         * A String while rmbPrice and usdRmbRate are doubles, so any arithmetic on price needs
         * parsing first.
         */
        private String price;
        private String addTime;
        private double rmbPrice;
        private double usdRmbRate;

        public int getPriceId() {
            return priceId;
        }

        public String getPrice() {
            return price;
        }

        public String getAddTime() {
            return addTime;
        }

        public double getRmbPrice() {
            return rmbPrice;
        }

        public double getUsdRmbRate() {
            return usdRmbRate;
        }

    }
}
