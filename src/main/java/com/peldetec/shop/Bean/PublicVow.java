/*
 * Holds one page of wishes plus the overall count: PublicVow wraps PageInfoBean, which holds the
 * page's ListBean entries and the page count. wishCount spans all pages while list holds just this
 * page, so the two can differ. Every class has getters only.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * One page of wishes and the total count. wishType picks the icon; hash and height are set once
 * the wish is on chain.
 */
public class PublicVow {
    private PageInfoBean pageInfo;
    private int wishCount;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public int getWishCount() {
        return wishCount;
    }

    public static class PageInfoBean {
        /**
         * Null until set, so check it before use.
         */
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {
            private String wishContent;
            private String wishSign;
            private String wishPath;
            /**
             * An int code; an unset value reads 0.
             */
            private int wishType;
            private long addTimeStamp;
            private String blockChainNumber;
            /**
             * hash and height are text, so a large block height is kept exactly; both read null
             * until set.
             */
            private String hash;
            private String height;

            public String getWishContent() {
                return wishContent;
            }

            public String getWishSign() {
                return wishSign;
            }

            public String getWishPath() {
                return wishPath;
            }

            public int getWishType() {
                return wishType;
            }

            public long getAddTimeStamp() {
                return addTimeStamp;
            }

            public String getBlockChainNumber() {
                return blockChainNumber;
            }

            public String getHash() {
                return hash;
            }

            public String getHeight() {
                return height;
            }
        }
    }
}
