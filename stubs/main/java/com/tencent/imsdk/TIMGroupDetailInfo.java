// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** 群资料，保存在 IMCloud */
public class TIMGroupDetailInfo {
    private final String groupId;
    private final String groupName;
    private final String groupType;
    private final String groupOwner;
    String faceUrl = "";
    final List<String> members = new ArrayList<>();
    final List<TIMGroupPendencyItem> pendencies = new ArrayList<>();

    TIMGroupDetailInfo(String groupId, String groupName, String groupType, String groupOwner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupType = groupType;
        this.groupOwner = groupOwner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /** Private / Public / ChatRoom */
    public String getGroupType() {
        return groupType;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
