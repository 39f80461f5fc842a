// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** 登录状态与会话入口；数据在 IMCloud */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Does nothing here; the SDK's init sets itself up for the given app id and context.
     */
    public void init(Context context, TIMSdkConfig config) {
    }

    /** 任何账号都可登录，只要带了 userSig（由 im 服务的 getUserSig 发放） */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            IMCloud.fail(cb, 70001, "userSig invalid");
            return;
        }
        loginUser = identifier;
        IMCloud.profile(identifier);
        IMCloud.ok(cb);
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        IMCloud.ok(cb);
    }

    /** 未登录时为空串 */
    public String getLoginUser() {
        return loginUser;
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack cb) {
        IMCloud.ok(cb);
    }

    public void doForeground(TIMCallBack cb) {
        IMCloud.ok(cb);
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(IMCloud.conversationsOf(loginUser));
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return IMCloud.conversation(loginUser, type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        IMCloud.listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        IMCloud.listeners.remove(listener);
    }
}
