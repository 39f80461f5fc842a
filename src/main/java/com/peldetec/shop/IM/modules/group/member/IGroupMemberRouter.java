/*
 * Navigation contract from group info to the member list, invite and delete screens. Each method
 * receives the group whose members the next screen works on.
 */
package com.peldetec.shop.IM.modules.group.member;

import com.peldetec.shop.IM.modules.group.info.GroupInfo;

/**
 * 群资料页跳到成员列表、邀请、删除成员页
 */
public interface IGroupMemberRouter {
    void forwardListMember(GroupInfo groupInfo);

    void forwardAddMember(GroupInfo groupInfo);

    void forwardDeleteMember(GroupInfo groupInfo);
}
