package com.peldetec.shop.Bean;

import java.util.List;

public class FriendList {
    private List<RongFriendshipListBean> rongFriendshipList;

    public List<RongFriendshipListBean> getRongFriendshipList() {
        return rongFriendshipList;
    }

    public void setRongFriendshipList(List<RongFriendshipListBean> rongFriendshipList) {
        this.rongFriendshipList = rongFriendshipList;
    }

    public static class RongFriendshipListBean {
        private String displayName;
        private String friendHead;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getFriendHead() {
            return friendHead;
        }

        public void setFriendHead(String friendHead) {
            this.friendHead = friendHead;
        }
    }
}
