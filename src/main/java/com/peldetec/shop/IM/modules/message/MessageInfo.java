/*
 * Wraps one SDK TIMMessage for the UI layer; the message is fixed at construction and returned
 * unchanged by the getter.
 */
package com.peldetec.shop.IM.modules.message;

import com.tencent.imsdk.TIMMessage;

/**
 * 界面上的一条消息，包着 SDK 的 TIMMessage
 */
public class MessageInfo {
    private final TIMMessage timMessage;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }
}
