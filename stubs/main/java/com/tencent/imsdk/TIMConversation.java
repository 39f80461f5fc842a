// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** 一个账号与对端用户的会话，保存在 IMCloud */
public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** 最近 count 条消息，按时间先后排列 */
    public void getMessage(int count, TIMValueCallBack<List<TIMMessage>> cb) {
        // Oldest first here, whereas the Tencent IM SDK returns them newest first.
        IMCloud.ok(cb, new ArrayList<>(messages.subList(Math.max(0, messages.size() - count), messages.size())));
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        if (!owner.equals(TIMManager.getInstance().getLoginUser())) {
            IMCloud.fail(cb, 6014, "not logged in");
            return;
        }
        store(msg, owner);
        IMCloud.ok(cb, msg);
    }

    /** 以 sender 身份发出：自己的会话和对端的会话各存一份 */
    void store(TIMMessage msg, String sender) {
        msg.sender = sender;
        msg.time = System.currentTimeMillis() / 1000;
        IMCloud.deliver(owner, type, peer, msg);
        IMCloud.deliver(peer, type, owner, msg);
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        // lastRead is ignored and every message counts as read, whereas the SDK marks messages as
        // read up to lastRead.
        unread = 0;
        IMCloud.ok(cb);
    }
}
