// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /** 互加为好友；已是好友时返回 30001，对方设了加好友需验证时只发出申请，返回 30539 */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> cb) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            IMCloud.fail(cb, 6014, "not logged in");
            return;
        }
        String id = request.getIdentifier();
        Set<String> mine = IMCloud.friendsOf(self);
        if (mine.contains(id)) {
            IMCloud.ok(cb, new TIMFriendResult(id, 30001, "Err_SNS_FriendAdd_Friend_Exist"));
            return;
        }
        if ("AllowType_Type_NeedConfirm".equals(IMCloud.profile(id).fields.get("Tag_Profile_IM_AllowType"))) {
            // No request is stored here, so it can never be accepted, whereas in Tencent IM the
            // other user gets a pending request to accept.
            IMCloud.ok(cb, new TIMFriendResult(id, 30539, "pending"));
            return;
        }
        mine.add(id);
        IMCloud.friendsOf(id).add(self);
        IMCloud.ok(cb, new TIMFriendResult(id, 0, ""));
    }

    /** 账号由 im 服务导入，这里每个 id 都有资料（未设置的字段为空串） */
    public void getUsersProfile(List<String> ids, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : ids) {
            list.add(IMCloud.profile(id));
        }
        IMCloud.ok(cb, list);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            IMCloud.fail(cb, 6014, "not logged in");
            return;
        }
        IMCloud.ok(cb, IMCloud.profile(self));
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack cb) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            IMCloud.fail(cb, 6014, "not logged in");
            return;
        }
        IMCloud.profile(self).fields.putAll(profile);
        IMCloud.ok(cb);
    }

    /** 好友列表（邀请入群时选人用） */
    public void getFriendList(TIMValueCallBack<List<String>> cb) {
        IMCloud.ok(cb, new ArrayList<>(IMCloud.friendsOf(TIMManager.getInstance().getLoginUser())));
    }
}
