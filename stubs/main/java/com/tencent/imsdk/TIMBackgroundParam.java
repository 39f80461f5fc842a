// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

/** 切到后台时上报的未读数（离线推送角标用） */
public class TIMBackgroundParam {
    public void setC2cUnread(int c2cUnread) {
    }
}
