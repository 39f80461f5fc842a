/*
 * Shows one conversation and sends messages into it. setChatInfo opens the SDK conversation,
 * registers this view as a message listener and loads the history. After a send succeeds, and
 * whenever new messages arrive, the whole list is reloaded and replaced, then scrolled to the end
 * and marked read. InputLayout calls back into sendMessage, and an optional draw listener renders
 * custom-element messages inside each row. exitChat must run when leaving, to remove the listener.
 */
package com.peldetec.shop.IM.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.peldetec.shop.IM.modules.chat.base.ChatInfo;
import com.peldetec.shop.IM.modules.chat.layout.input.InputLayout;
import com.peldetec.shop.IM.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.peldetec.shop.IM.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.peldetec.shop.IM.modules.message.MessageInfo;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天区：消息列表 + 输入区。setChatInfo 后加载会话并标记已读，有新消息时刷新。
 */
public class ChatLayout extends LinearLayout implements TIMMessageListener {
    /**
     * How many messages each load fetches. Every load replaces the list, so at most 100 are shown.
     */
    private static final int MESSAGE_COUNT = 100;
    private final RecyclerView mMessageLayout;
    private final InputLayout mInputLayout;
    private final MessageAdapter mAdapter = new MessageAdapter();
    /**
     * Null until setChatInfo runs. sendMessage and loadMessages both depend on it.
     */
    private TIMConversation mConversation;
    /**
     * Optional. Without it, custom-element messages show placeholder text.
     */
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_layout, this);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mMessageLayout.setLayoutManager(new LinearLayoutManager(context));
        mMessageLayout.setAdapter(mAdapter);
        mInputLayout = findViewById(R.id.chat_input_layout);
        // Gives the input area a back reference, so its send button can call sendMessage.
        mInputLayout.setChatLayout(this);
    }

    /**
     * The conversation is set before the listener is added and before the first load, because both
     * onNewMessages and loadMessages read mConversation.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        TIMManager.getInstance().addMessageListener(this);
        loadMessages();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public RecyclerView getMessageLayout() {
        return mMessageLayout;
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        // A successful send does not append locally. It reloads the whole history, so the sent
        // message shows up in the SDK's own copy and order.
        mConversation.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                loadMessages();
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        loadMessages();
        return false;
    }

    /** 离开聊天页时调用 */
    public void exitChat() {
        // Undoes the addMessageListener call from setChatInfo. Without it the SDK keeps this view
        // and keeps reloading it after the page is gone.
        TIMManager.getInstance().removeMessageListener(this);
    }

    private void loadMessages() {
        mConversation.getMessage(MESSAGE_COUNT, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("加载消息失败, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // Clearing before refilling makes each load a full replacement instead of an
                // append, so repeated reloads never duplicate rows.
                mAdapter.mData.clear();
                for (TIMMessage m : timMessages) {
                    mAdapter.mData.add(new MessageInfo(m));
                }
                mAdapter.notifyDataSetChanged();
                // Scrolls to the last row after every load, including loads set off by incoming
                // messages.
                mMessageLayout.scrollToPosition(mAdapter.getItemCount() - 1);
                // Marks the conversation read after every successful load. Just viewing the chat,
                // or receiving into it, clears its unread state.
                mConversation.setReadMessage(null, null);
            }
        });
    }

    /**
     * Shows mData, which only loadMessages fills. Each row is aligned and colored by sender.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        private final List<MessageInfo> mData = new ArrayList<>();

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            MessageInfo info = mData.get(position);
            TIMMessage message = info.getTIMMessage();
            boolean self = message.isSelf();
            ((LinearLayout) holder.itemView).setGravity(self ? Gravity.END : Gravity.START);
            holder.mText.setBackgroundResource(self ? R.color.im_bubble_self : R.color.im_bubble_other);
            // Holders are recycled, so views a draw listener added for an earlier message must be
            // removed before binding this one.
            holder.mContent.removeAllViews();
            // Only the first element is read. A message with several elements shows only what its
            // first element holds.
            TIMElem elem = message.getElement(0);
            // A custom element with a listener hides the text and lets the listener draw into the
            // holder. Anything else shows text: a text element shows its text, and any other
            // element type, for example an image, shows the placeholder "[自定义消息]".
            if (elem instanceof TIMCustomElem && mOnCustomMessageDrawListener != null) {
                holder.mText.setVisibility(GONE);
                mOnCustomMessageDrawListener.onDraw(holder, info);
            } else {
                holder.mText.setVisibility(VISIBLE);
                holder.mText.setText(elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "[自定义消息]");
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    /**
     * Implements ICustomMessageViewGroup, so a draw listener adds its views into the row's content
     * frame without touching the holder's fields.
     */
    private static class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        private final TextView mText;
        private final FrameLayout mContent;

        MessageHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.chat_message_text);
            mContent = itemView.findViewById(R.id.chat_message_content);
        }

        @Override
        public void addMessageContentView(View view) {
            mContent.addView(view);
        }
    }
}
