/*
 * Builds UI messages from plain text or a custom data string. Each call creates a new SDK message
 * that holds a single element and wraps it in MessageInfo.
 */
package com.peldetec.shop.IM.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return new MessageInfo(message);
    }

    /** 自定义消息，data 是 Json 串（如商品卡片） */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes() with no charset uses the platform default encoding, which on Android is
        // UTF-8.
        elem.setData(data.getBytes());
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return new MessageInfo(message);
    }
}
