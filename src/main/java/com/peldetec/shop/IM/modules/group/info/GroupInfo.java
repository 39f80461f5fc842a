/*
 * Takes a snapshot of a group's details and member list when it is built, so it can travel between
 * the group info, member and application screens. The owner flag compares the group owner with the
 * logged-in user once, at construction.
 */
package com.peldetec.shop.IM.modules.group.info;

import com.tencent.imsdk.TIMGroupDetailInfo;
import com.tencent.imsdk.TIMManager;
import com.peldetec.shop.IM.modules.group.member.GroupMemberInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 群资料和成员，在群资料页与成员页、加群申请页之间传递
 */
public class GroupInfo implements Serializable {
    private final String id;
    private final String groupName;
    private final String groupType;
    private final String faceUrl;
    /**
     * Computed once in the constructor and never refreshed. A later change of owner or login is
     * not reflected.
     */
    private final boolean owner;
    /**
     * Stored as given and not copied, so the caller's list and this one are the same object.
     */
    private final List<GroupMemberInfo> memberDetails;

    public GroupInfo(TIMGroupDetailInfo detail, List<GroupMemberInfo> memberDetails) {
        id = detail.getGroupId();
        groupName = detail.getGroupName();
        groupType = detail.getGroupType();
        faceUrl = detail.getFaceUrl();
        owner = detail.getGroupOwner().equals(TIMManager.getInstance().getLoginUser());
        this.memberDetails = memberDetails;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isOwner() {
        return owner;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }
}
