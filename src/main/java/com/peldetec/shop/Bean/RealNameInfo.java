/*
 * Wraps the verified identity in one ShiMingInfoBean with name, document number and document type;
 * getters only.
 */
package com.peldetec.shop.Bean;

/**
 * The verified identity. type 1 is an ID card, otherwise a passport.
 */
public class RealNameInfo {
    private ShiMingInfoBean shiMingInfo;

    public ShiMingInfoBean getShiMingInfo() {
        return shiMingInfo;
    }

    public static class ShiMingInfoBean {
        private String name;
        /**
         * Kept as text, so leading zeros and letters in a document number survive.
         */
        private String papersNum;
        private int type;

        public String getName() {
            return name;
        }

        public String getPapersNum() {
            return papersNum;
        }

        public int getType() {
            return type;
        }
    }
}
