/*
 * Holds one page of a product's reviews: RemarkProduct wraps EvaluateListBean, whose counts cover
 * every review while list holds only the current page's ListBean entries. Each ListBean carries
 * the first review and, when haveAddEvaluate is set, a follow-up with its own text and pictures;
 * each part's flag tells whether its picture list is worth reading. Getters only.
 */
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

    public static class EvaluateListBean {
        /**
         * Counts all matching reviews, so it may exceed getList().size().
         */
        private int total;
        private int pages;
        /**
         * These two feed the tabs: reviews with pictures and reviews with a follow-up.
         */
        private int haveImgCount;
        private int haveAddEvaluateCount;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getHaveImgCount() {
            return haveImgCount;
        }

        public int getHaveAddEvaluateCount() {
            return haveAddEvaluateCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String userName;
            private String userHead;
            private int integral;
            private String createTime;
            private String evaluate;
            /**
             * The chosen sku attributes as one text value, shown as given.
             */
            private String productAttrValue;
            private int haveImg;
            /**
             * Check for null before use, whatever haveImg says.
             */
            private List<String> evaluateImgList;
            private int haveAddEvaluate;
            /**
             * A follow-up written 3 days after purchase has 3 here; an unset value reads 0.
             */
            private int addEvaluateTime;
            private String addEvaluate;
            private int haveAddEvaluateImg;
            /**
             * Pairs with haveAddEvaluateImg as evaluateImgList pairs with haveImg.
             */
            private List<String> addEvaluateImgList;

            public String getUserName() {
                return userName;
            }

            public String getUserHead() {
                return userHead;
            }

            public int getIntegral() {
                return integral;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public String getProductAttrValue() {
                return productAttrValue;
            }

            public int getHaveImg() {
                return haveImg;
            }

            public List<String> getEvaluateImgList() {
                return evaluateImgList;
            }

            public int getHaveAddEvaluate() {
                return haveAddEvaluate;
            }

            public int getAddEvaluateTime() {
                return addEvaluateTime;
            }

            public String getAddEvaluate() {
                return addEvaluate;
            }

            public int getHaveAddEvaluateImg() {
                return haveAddEvaluateImg;
            }

            public List<String> getAddEvaluateImgList() {
                return addEvaluateImgList;
            }
        }
    }
}
