package com.peldetec.shop.IM.modules.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.peldetec.shop.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 当前登录账号的会话列表：头像、名称、最后一条消息、时间、未读数；收到新消息时刷新
 */
public class ConversationListLayout extends RecyclerView implements TIMMessageListener {
    private final List<TIMConversation> mConversations = new ArrayList<>();
    private final Map<String, TIMUserProfile> mProfiles = new HashMap<>();
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private int mTopTextSize = 16;
    private int mBottomTextSize = 12;
    private int mDateTextSize = 10;
    private boolean mRoundIcon;
    private boolean mUnreadDotDisabled;
    private OnItemClickListener mOnItemClickListener;

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setItemTopTextSize(int size) {
        mTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        mBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        mDateTextSize = size;
    }

    public void enableItemRoundIcon(boolean round) {
        mRoundIcon = round;
    }

    public void disableItemUnreadDot(boolean disable) {
        mUnreadDotDisabled = disable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** 读会话列表，再取各单聊对端的资料（昵称、头像） */
    public void loadConversation() {
        mConversations.clear();
        mConversations.addAll(TIMManager.getInstance().getConversationList());
        List<String> peers = new ArrayList<>();
        for (TIMConversation c : mConversations) {
            peers.add(c.getPeer());
        }
        TIMFriendshipManager.getInstance().getUsersProfile(peers, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                for (TIMUserProfile p : profiles) {
                    mProfiles.put(p.getIdentifier(), p);
                }
                getAdapter().notifyDataSetChanged();
            }
        });
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        loadConversation();
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(TIMConversation conversation, String title);
    }

    private class ConversationAdapter extends Adapter<ConversationHolder> {

        @NonNull
        @Override
        public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConversationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_conversation_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
            TIMConversation c = mConversations.get(position);
            TIMUserProfile profile = mProfiles.get(c.getPeer());
            String title = profile == null || TextUtils.isEmpty(profile.getNickName()) ? c.getPeer() : profile.getNickName();
            holder.title.setText(title);
            holder.title.setTextSize(mTopTextSize);
            TIMMessage last = c.getLastMsg();
            holder.lastMsg.setText(last == null ? "" : last.getElement(0) instanceof TIMTextElem
                    ? ((TIMTextElem) last.getElement(0)).getText() : "[自定义消息]");
            holder.lastMsg.setTextSize(mBottomTextSize);
            holder.time.setText(last == null ? "" : mDateFormat.format(last.timestamp() * 1000));
            holder.time.setTextSize(mDateTextSize);
            holder.unread.setText(String.valueOf(c.getUnreadMessageNum()));
            holder.unread.setVisibility(!mUnreadDotDisabled && c.getUnreadMessageNum() > 0 ? VISIBLE : GONE);
            RequestOptions options = mRoundIcon ? RequestOptions.circleCropTransform() : new RequestOptions();
            Glide.with(holder.icon).load(profile == null ? null : profile.getFaceUrl()).apply(options).into(holder.icon);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(c, title);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mConversations.size();
        }
    }

    private static class ConversationHolder extends ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final TextView lastMsg;
        private final TextView time;
        private final TextView unread;

        ConversationHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.conversation_icon);
            title = itemView.findViewById(R.id.conversation_title);
            lastMsg = itemView.findViewById(R.id.conversation_last_msg);
            time = itemView.findViewById(R.id.conversation_time);
            unread = itemView.findViewById(R.id.conversation_unread);
        }
    }
}
