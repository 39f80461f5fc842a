// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import java.io.Serializable;

/** 一条加群申请；只有群主能同意或拒绝 */
public class TIMGroupPendencyItem implements Serializable {
    public static final int UNHANDLED = 0;
    public static final int AGREED = 1;
    public static final int REFUSED = 2;

    private final String groupId;
    private final String fromUser;
    private final String requestMsg;
    private int handledStatus = UNHANDLED;

    TIMGroupPendencyItem(String groupId, String fromUser, String requestMsg) {
        this.groupId = groupId;
        this.fromUser = fromUser;
        this.requestMsg = requestMsg;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public int getHandledStatus() {
        return handledStatus;
    }

    /**
     * msg is ignored here and in refuse, whereas the SDK passes it on with the decision.
     */
    public void accept(String msg, TIMCallBack cb) {
        handle(AGREED, cb);
    }

    public void refuse(String msg, TIMCallBack cb) {
        handle(REFUSED, cb);
    }

    /** 改云端那条记录（本对象可能是经 Intent 传过来的副本），同意时把申请人加进群 */
    private void handle(int status, TIMCallBack cb) {
        TIMGroupDetailInfo group = IMCloud.groups.get(groupId);
        if (!group.getGroupOwner().equals(TIMManager.getInstance().getLoginUser())) {
            IMCloud.fail(cb, 10007, "no permission");
            return;
        }
        for (TIMGroupPendencyItem item : group.pendencies) {
            if (item.fromUser.equals(fromUser)) {
                item.handledStatus = status;
            }
        }
        handledStatus = status;
        if (status == AGREED && !group.members.contains(fromUser)) {
            group.members.add(fromUser);
        }
        IMCloud.ok(cb);
    }
}
