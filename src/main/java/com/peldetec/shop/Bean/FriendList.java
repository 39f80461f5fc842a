/*
 * Holds only a nested friend bean whose displayName and friendHead are read through getters.
 */
package com.peldetec.shop.Bean;

public class FriendList {
    public static class RongFriendshipListBean {
        private String displayName;
        private String friendHead;

        public String getDisplayName() {
            return displayName;
        }

        public String getFriendHead() {
            return friendHead;
        }
    }
}
