/*
 * Server payload listing the user's receiving addresses. Each entry has an integer id, a recipient
 * name and phone, and an address split into province, city, area and a free-text detail. Values
 * are filled by deserialization, and only getters exist.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The receiving addresses of the logged-in user.
 */
public class AddressList {
    private List<ConsigneeListBean> consigneeList;

    public List<ConsigneeListBean> getConsigneeList() {
        return consigneeList;
    }

    public static class ConsigneeListBean {
        private int consigneeId;
        private String consigneeName;
        private String consigneeMobile;
        /**
         * The three region levels are kept apart from the street-level addressDetail.
         */
        private String province;
        private String city;
        private String area;
        private String addressDetail;

        public int getConsigneeId() {
            return consigneeId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddressDetail() {
            return addressDetail;
        }
    }
}
