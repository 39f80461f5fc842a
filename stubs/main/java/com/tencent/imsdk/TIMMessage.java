// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** 一条消息；发送后由 IMCloud 填上发送者和时间，发送方与接收方的会话共用同一对象 */
public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String sender;
    long time;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return TextUtils.equals(sender, TIMManager.getInstance().getLoginUser());
    }

    /** 发送时间，单位秒 */
    public long timestamp() {
        return time;
    }
}
