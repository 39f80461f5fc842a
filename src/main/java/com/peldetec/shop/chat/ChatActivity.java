/*
 * Opens a chat with the peer from the "chatInfo" extra and sets up the chat layout with the
 * helper's custom message drawing and input. When a product was passed in, it is sent at once as a
 * custom message, and leaving the screen exits the chat.
 */
package com.peldetec.shop.chat;

import android.widget.TextView;

import com.google.gson.Gson;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.CommunicateBean;
import com.peldetec.shop.Helper.ChatLayoutHelper;
import com.peldetec.shop.IM.modules.chat.ChatLayout;
import com.peldetec.shop.IM.modules.chat.base.ChatInfo;
import com.peldetec.shop.IM.modules.message.MessageInfoUtil;
import com.peldetec.shop.R;

/**
 * 聊天页。extra "chatInfo" 是聊天对象；从商品详情进入时带 "BUNDLE_COMMODITY_INFO"，进来先发出商品卡片。
 */
public class ChatActivity extends BaseActivity {
    private ChatLayout chatLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initView() {
        // The extra is required: its name fills the title, and the same object is handed to the
        // layout last, after the customisation steps.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        ((TextView) findViewById(R.id.tv_title)).setText(chatInfo.getChatName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        chatLayout = findViewById(R.id.chat_layout);
        // 商品卡片的绘制、"更多"里的自定义按钮和自定义输入区
        ChatLayoutHelper.customizeChatLayout(this, chatLayout);
        chatLayout.setOnCustomMessageDrawListener(new ChatLayoutHelper.CustomMessageDraw(this));
        chatLayout.getInputLayout().replaceMoreInput(new ChatLayoutHelper.CustomInputFragment());
        chatLayout.setChatInfo(chatInfo);
    }

    @Override
    protected void initData() {
        // Uses chatLayout, which only initView assigns, so this depends on initView having run
        // first.
        CommunicateBean commodity = (CommunicateBean) getIntent().getSerializableExtra("BUNDLE_COMMODITY_INFO");
        if (commodity != null) {
            // 字段与 ChatLayoutHelper.CustomMessageData 相同：text、link、img、price
            chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(commodity)), false);
        }
    }

    @Override
    protected void onDestroy() {
        // Exits the chat before the base teardown runs.
        chatLayout.exitChat();
        super.onDestroy();
    }
}
