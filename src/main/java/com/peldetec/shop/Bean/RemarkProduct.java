package com.peldetec.shop.Bean;

import java.util.List;

/**
 * One page of a product's reviews and the counts for the filter tabs. The have* flags are 1 when
 * set; addEvaluateTime is the days between purchase and the follow-up review.
 */
public class RemarkProduct {
    private EvaluateListBean evaluateList;

    public EvaluateListBean getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(EvaluateListBean evaluateList) {
        this.evaluateList = evaluateList;
    }

    public static class EvaluateListBean {
        private int total;
        private int pages;
        private int haveImgCount;
        private int haveAddEvaluateCount;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public int getHaveImgCount() {
            return haveImgCount;
        }

        public void setHaveImgCount(int haveImgCount) {
            this.haveImgCount = haveImgCount;
        }

        public int getHaveAddEvaluateCount() {
            return haveAddEvaluateCount;
        }

        public void setHaveAddEvaluateCount(int haveAddEvaluateCount) {
            this.haveAddEvaluateCount = haveAddEvaluateCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String userName;
            private String userHead;
            private int integral;
            private String createTime;
            private String evaluate;
            private String productAttrValue;
            private int haveImg;
            private List<String> evaluateImgList;
            private int haveAddEvaluate;
            private int addEvaluateTime;
            private String addEvaluate;
            private int haveAddEvaluateImg;
            private List<String> addEvaluateImgList;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(String evaluate) {
                this.evaluate = evaluate;
            }

            public String getProductAttrValue() {
                return productAttrValue;
            }

            public void setProductAttrValue(String productAttrValue) {
                this.productAttrValue = productAttrValue;
            }

            public int getHaveImg() {
                return haveImg;
            }

            public void setHaveImg(int haveImg) {
                this.haveImg = haveImg;
            }

            public List<String> getEvaluateImgList() {
                return evaluateImgList;
            }

            public void setEvaluateImgList(List<String> evaluateImgList) {
                this.evaluateImgList = evaluateImgList;
            }

            public int getHaveAddEvaluate() {
                return haveAddEvaluate;
            }

            public void setHaveAddEvaluate(int haveAddEvaluate) {
                this.haveAddEvaluate = haveAddEvaluate;
            }

            public int getAddEvaluateTime() {
                return addEvaluateTime;
            }

            public void setAddEvaluateTime(int addEvaluateTime) {
                this.addEvaluateTime = addEvaluateTime;
            }

            public String getAddEvaluate() {
                return addEvaluate;
            }

            public void setAddEvaluate(String addEvaluate) {
                this.addEvaluate = addEvaluate;
            }

            public int getHaveAddEvaluateImg() {
                return haveAddEvaluateImg;
            }

            public void setHaveAddEvaluateImg(int haveAddEvaluateImg) {
                this.haveAddEvaluateImg = haveAddEvaluateImg;
            }

            public List<String> getAddEvaluateImgList() {
                return addEvaluateImgList;
            }

            public void setAddEvaluateImgList(List<String> addEvaluateImgList) {
                this.addEvaluateImgList = addEvaluateImgList;
            }
        }
    }
}
