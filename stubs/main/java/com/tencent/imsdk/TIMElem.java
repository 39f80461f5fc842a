// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

/** 消息元素基类：文本 TIMTextElem 或自定义 TIMCustomElem */
public abstract class TIMElem {
}
