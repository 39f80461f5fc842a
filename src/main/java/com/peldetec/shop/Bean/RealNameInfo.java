package com.peldetec.shop.Bean;

/**
 * The verified identity. type 1 is an ID card, otherwise a passport.
 */
public class RealNameInfo {
    private ShiMingInfoBean shiMingInfo;

    public ShiMingInfoBean getShiMingInfo() {
        return shiMingInfo;
    }

    public void setShiMingInfo(ShiMingInfoBean shiMingInfo) {
        this.shiMingInfo = shiMingInfo;
    }

    public static class ShiMingInfoBean {
        private String name;
        private String papersNum;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPapersNum() {
            return papersNum;
        }

        public void setPapersNum(String papersNum) {
            this.papersNum = papersNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
