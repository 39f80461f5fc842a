// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** 群：建群、资料、成员、加群申请；数据在 IMCloud */
public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /** 当前用户建群并成为群主，回调群 id */
    public void createGroup(String type, List<String> members, String groupName, TIMValueCallBack<String> cb) {
        String owner = TIMManager.getInstance().getLoginUser();
        // Ids are @TGS# plus the group count, e.g. @TGS#3 for the third group; the real service
        // assigns its own ids.
        String id = "@TGS#" + (IMCloud.groups.size() + 1);
        TIMGroupDetailInfo group = new TIMGroupDetailInfo(id, groupName, type, owner);
        group.members.add(owner);
        group.members.addAll(members);
        IMCloud.groups.put(id, group);
        IMCloud.ok(cb, id);
    }

    public void getGroupInfo(String groupId, TIMValueCallBack<TIMGroupDetailInfo> cb) {
        TIMGroupDetailInfo group = IMCloud.groups.get(groupId);
        if (group == null) {
            IMCloud.fail(cb, 10010, "group not found");
            return;
        }
        IMCloud.ok(cb, group);
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack cb) {
        TIMGroupDetailInfo group = ownGroup(param.groupId, cb);
        if (group != null) {
            group.faceUrl = param.faceUrl;
            IMCloud.ok(cb);
        }
    }

    public void inviteGroupMember(String groupId, List<String> ids, TIMCallBack cb) {
        // An unknown group id throws NullPointerException here, in applyJoinGroup and in
        // getGroupPendencyList, whereas the SDK reports errors through onError.
        TIMGroupDetailInfo group = IMCloud.groups.get(groupId);
        for (String id : ids) {
            if (!group.members.contains(id)) {
                group.members.add(id);
            }
        }
        IMCloud.ok(cb);
    }

    public void deleteGroupMember(String groupId, List<String> ids, TIMCallBack cb) {
        TIMGroupDetailInfo group = ownGroup(groupId, cb);
        if (group != null) {
            group.members.removeAll(ids);
            IMCloud.ok(cb);
        }
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        IMCloud.groups.get(groupId).pendencies.add(
                new TIMGroupPendencyItem(groupId, TIMManager.getInstance().getLoginUser(), reason));
        IMCloud.ok(cb);
    }

    public void getGroupPendencyList(String groupId, TIMValueCallBack<List<TIMGroupPendencyItem>> cb) {
        IMCloud.ok(cb, new ArrayList<>(IMCloud.groups.get(groupId).pendencies));
    }

    /** 只有群主能改资料、删成员 */
    private TIMGroupDetailInfo ownGroup(String groupId, TIMCallBack cb) {
        TIMGroupDetailInfo group = IMCloud.groups.get(groupId);
        if (group == null || !group.getGroupOwner().equals(TIMManager.getInstance().getLoginUser())) {
            IMCloud.fail(cb, 10007, "no permission");
            return null;
        }
        return group;
    }

    public static class ModifyGroupInfoParam {
        private final String groupId;
        private String faceUrl;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public ModifyGroupInfoParam setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
            return this;
        }
    }
}
