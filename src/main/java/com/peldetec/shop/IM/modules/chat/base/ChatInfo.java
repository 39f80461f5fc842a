/*
 * Describes which conversation to open: the peer id, the conversation type and a display title. It
 * is serializable so it can travel in Intent extras.
 */
package com.peldetec.shop.IM.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/**
 * 聊天对象：对端 id、会话类型、标题
 */
public class ChatInfo implements Serializable {
    private String id;
    /**
     * Defaults to a one-to-one chat unless setType changes it.
     */
    private TIMConversationType type = TIMConversationType.C2C;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /** 与客服的会话 */
    public void setCustomerService(boolean customerService) {
    }
}
