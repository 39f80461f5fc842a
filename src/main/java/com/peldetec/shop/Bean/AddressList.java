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

    public void setConsigneeList(List<ConsigneeListBean> consigneeList) {
        this.consigneeList = consigneeList;
    }

    public static class ConsigneeListBean {
        private int consigneeId;
        private String consigneeName;
        private String consigneeMobile;
        private String province;
        private String city;
        private String area;
        private String addressDetail;

        public int getConsigneeId() {
            return consigneeId;
        }

        public void setConsigneeId(int consigneeId) {
            this.consigneeId = consigneeId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }
    }
}
