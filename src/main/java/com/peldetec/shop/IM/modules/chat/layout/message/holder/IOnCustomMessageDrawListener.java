/*
 * Called while binding a chat row whose first element is a custom element. It gets the row
 * container and the message to draw.
 */
package com.peldetec.shop.IM.modules.chat.layout.message.holder;

import com.peldetec.shop.IM.modules.message.MessageInfo;

/**
 * 绘制自定义消息（TIMCustomElem）
 */
public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo);
}
