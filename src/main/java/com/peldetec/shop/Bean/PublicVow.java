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

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getWishCount() {
        return wishCount;
    }

    public void setWishCount(int wishCount) {
        this.wishCount = wishCount;
    }

    public static class PageInfoBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ListBean {
            private String wishContent;
            private String wishSign;
            private String wishPath;
            private int wishType;
            private long addTimeStamp;
            private String blockChainNumber;
            private String hash;
            private String height;

            public String getWishContent() {
                return wishContent;
            }

            public void setWishContent(String wishContent) {
                this.wishContent = wishContent;
            }

            public String getWishSign() {
                return wishSign;
            }

            public void setWishSign(String wishSign) {
                this.wishSign = wishSign;
            }

            public String getWishPath() {
                return wishPath;
            }

            public void setWishPath(String wishPath) {
                this.wishPath = wishPath;
            }

            public int getWishType() {
                return wishType;
            }

            public void setWishType(int wishType) {
                this.wishType = wishType;
            }

            public long getAddTimeStamp() {
                return addTimeStamp;
            }

            public void setAddTimeStamp(long addTimeStamp) {
                this.addTimeStamp = addTimeStamp;
            }

            public String getBlockChainNumber() {
                return blockChainNumber;
            }

            public void setBlockChainNumber(String blockChainNumber) {
                this.blockChainNumber = blockChainNumber;
            }

            public String getHash() {
                return hash;
            }

            public void setHash(String hash) {
                this.hash = hash;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }
        }
    }
}
