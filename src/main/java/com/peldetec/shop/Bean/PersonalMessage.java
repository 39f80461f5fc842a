/*
 * Holds the list of personal notices, read through getters. Each notice has an int id, an int
 * status, its text and a long add time stamp.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The user's personal notices, newest first. status 1 is unread.
 */
public class PersonalMessage {
    private List<UserNoticeListBean> userNoticeList;

    public List<UserNoticeListBean> getUserNoticeList() {
        return userNoticeList;
    }

    /**
     * One notice. Absent fields read as 0, null or 0L, so a missing status reads as 0, not as
     * unread.
     */
    public static class UserNoticeListBean {
        private int userNoticeId;
        private int status;
        private String content;
        private long addTimeStamp;

        public int getUserNoticeId() {
            return userNoticeId;
        }

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public long getAddTimeStamp() {
            return addTimeStamp;
        }
    }
}
