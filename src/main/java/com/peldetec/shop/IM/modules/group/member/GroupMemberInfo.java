/*
 * Holds one group member's account, display name, avatar URL and member type. It is Serializable
 * so it can travel inside GroupInfo arguments, and the profile constructor copies its fields from
 * an SDK user profile.
 */
package com.peldetec.shop.IM.modules.group.member;

import com.tencent.imsdk.TIMUserProfile;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
    private String account;
    private String username;
    private String iconUrl;
    /**
     * Neither constructor sets memberType, so it stays 0 until setMemberType is called.
     */
    private int memberType;

    public GroupMemberInfo() {
    }

    public GroupMemberInfo(TIMUserProfile profile) {
        account = profile.getIdentifier();
        // Falls back to the account id when the nickname is empty; for example, nickname "" with
        // account "u1" shows "u1".
        username = profile.getNickName().isEmpty() ? account : profile.getNickName();
        iconUrl = profile.getFaceUrl();
    }

    public String getAccount() {
        return account;
    }

    public String getUsername() {
        return username;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
}
