// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers):
// this class plays Tencent's IM servers, one in-process store of profiles, friends, conversations and
// groups shared by every account that logs in inside this process.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMCloud {
    /**
     * All of this lives only in these static maps, so profiles, friends and messages are gone when
     * the process ends, while Tencent's IM servers keep them across restarts.
     */
    static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    static final Map<String, Set<String>> friends = new HashMap<>();
    /** 每个账号的会话，最近有消息的在前 */
    static final Map<String, List<TIMConversation>> conversations = new HashMap<>();
    static final Map<String, TIMGroupDetailInfo> groups = new HashMap<>();
    static final List<TIMMessageListener> listeners = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** 客服坐席代发（相当于 IM 服务端 REST 接口 openim/sendmsg）：from 给 to 发一条文本 */
    public static void adminSendText(String from, String to, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        main.post(() -> conversation(from, TIMConversationType.C2C, to).store(msg, from));
    }

    static TIMUserProfile profile(String id) {
        TIMUserProfile p = profiles.get(id);
        if (p == null) {
            p = new TIMUserProfile(id);
            profiles.put(id, p);
        }
        return p;
    }

    static Set<String> friendsOf(String id) {
        Set<String> set = friends.get(id);
        if (set == null) {
            set = new HashSet<>();
            friends.put(id, set);
        }
        return set;
    }

    static List<TIMConversation> conversationsOf(String owner) {
        List<TIMConversation> list = conversations.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(owner, list);
        }
        return list;
    }

    static TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        List<TIMConversation> list = conversationsOf(owner);
        for (TIMConversation c : list) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return c;
            }
        }
        TIMConversation c = new TIMConversation(owner, type, peer);
        list.add(c);
        return c;
    }

    /** 把消息放进 owner 的会话；别人发来的计未读，owner 正在线时通知监听者 */
    static void deliver(String owner, TIMConversationType type, String peer, TIMMessage msg) {
        TIMConversation c = conversation(owner, type, peer);
        c.messages.add(msg);
        List<TIMConversation> list = conversationsOf(owner);
        list.remove(c);
        list.add(0, c);
        if (!owner.equals(msg.getSender())) {
            c.unread++;
            if (owner.equals(TIMManager.getInstance().getLoginUser())) {
                List<TIMMessage> msgs = new ArrayList<>();
                msgs.add(msg);
                for (TIMMessageListener l : new ArrayList<>(listeners)) {
                    l.onNewMessages(msgs);
                }
            }
        }
    }

    /** cb 可为 null（不关心结果） */
    static void ok(TIMCallBack cb) {
        if (cb != null) {
            main.post(cb::onSuccess);
        }
    }

    static <T> void ok(TIMValueCallBack<T> cb, T value) {
        main.post(() -> cb.onSuccess(value));
    }

    static void fail(TIMCallBack cb, int code, String desc) {
        main.post(() -> cb.onError(code, desc));
    }

    static void fail(TIMValueCallBack<?> cb, int code, String desc) {
        main.post(() -> cb.onError(code, desc));
    }
}
