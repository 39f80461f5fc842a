// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import java.util.List;

/** 新消息通知，在主线程回调 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
