/*
 * Lets a fragment that replaces the input panel reach the chat it belongs to, so it can send
 * messages through it.
 */
package com.peldetec.shop.IM.modules.chat.base;

import com.peldetec.shop.IM.base.BaseFragment;
import com.peldetec.shop.IM.modules.chat.ChatLayout;

/**
 * 替换输入框“更多”面板的自定义输入区
 */
public class BaseInputFragment extends BaseFragment {
    /**
     * Set by InputLayout.replaceMoreInput before the fragment transaction is committed. It stays
     * null if the fragment is shown any other way.
     */
    private ChatLayout mChatLayout;

    public ChatLayout getChatLayout() {
        return mChatLayout;
    }

    public void setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
    }
}
