/*
 * Supplies the tiles of a group member grid. setDataSource copies a capped prefix of the group's
 * members and appends placeholder tiles marked ADD_TYPE, plus DEL_TYPE for owners. getView binds
 * each tile's avatar and name. For placeholders it sends clicks to the IGroupMemberRouter given to
 * setManagerCallBack, passing the GroupInfo stored by the last setDataSource. The list is rebuilt
 * on every setDataSource call, and the refresh is posted to the UI thread.
 */
package com.peldetec.shop.IM.modules.group.info;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldetec.shop.IM.TUIKit;
import com.peldetec.shop.IM.component.picture.imageEngine.impl.GlideEngine;
import com.peldetec.shop.IM.modules.group.member.GroupMemberInfo;
import com.peldetec.shop.IM.modules.group.member.IGroupMemberRouter;
import com.peldetec.shop.IM.utils.BackgroundTasks;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoAdapter extends BaseAdapter {

    /**
     * The caps make members plus placeholder tiles come to the same total for either role. A
     * private group shows 11 members and an add tile, while its owner sees 10 members plus add and
     * delete, so both see 12 tiles; public groups and chat rooms come to 13.
     */
    private static final int NORMAL_PRIVATE_MAX_LIMIT = 11; // 最多显示的群成员数量，普通群成员，私有群
    private static final int NORMAL_PUBLIC_MAX_LIMIT = 12; // 最多显示的群成员数量，普通群成员，公开群
    private static final int NORMAL_CHATROOM_MAX_LIMIT = 12; // 最多显示的群成员数量，普通群成员，聊天室

    private static final int OWNER_PRIVATE_MAX_LIMIT = 10; // 最多显示的群成员数量，群主，私有群
    private static final int OWNER_PUBLIC_MAX_LIMIT = 11; // 最多显示的群成员数量，群主，公开群
    private static final int OWNER_CHATROOM_MAX_LIMIT = 11; // 最多显示的群成员数量，群主，聊天室

    /**
     * Sentinel member types that mark the synthetic add and delete tiles; getView compares
     * getMemberType against them.
     */
    private static final int ADD_TYPE = -100;
    private static final int DEL_TYPE = -101;

    private List<GroupMemberInfo> mGroupMembers = new ArrayList<>();
    /**
     * May stay null; tile clicks then do nothing.
     */
    private IGroupMemberRouter mTailListener;
    private GroupInfo mGroupInfo;


    public void setManagerCallBack(IGroupMemberRouter listener) {
        this.mTailListener = listener;
    }

    @Override
    public int getCount() {
        return mGroupMembers.size();
    }

    @Override
    public GroupMemberInfo getItem(int position) {
        return mGroupMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyViewHolder holder;
        // Row views are inflated once, with their children cached in a MyViewHolder kept as the
        // tag, then reused for later positions.
        if (convertView == null) {
            convertView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.group_member_adpater, parent, false);
            holder = new MyViewHolder();
            holder.memberIcon = convertView.findViewById(R.id.group_member_icon);
            holder.memberName = convertView.findViewById(R.id.group_member_name);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        GroupMemberInfo info = getItem(position);
        // A recycled row may still show the previous member's avatar, so an empty URL cancels any
        // Glide load on the view and clears the image.
        if (!TextUtils.isEmpty(info.getIconUrl())) {
            GlideEngine.loadImage(holder.memberIcon, info.getIconUrl(), null);
        } else {
            Glide.with(holder.memberIcon.getContext()).clear(holder.memberIcon);
            holder.memberIcon.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(info.getUsername())) {
            holder.memberName.setText(info.getUsername());
        } else {
            holder.memberName.setText("");
        }

        // Listener and background are reset on every bind because a recycled row may have been an
        // action tile.
        convertView.setOnClickListener(null);
        holder.memberIcon.setBackground(null);

        // Action tiles replace whatever icon was set above with a fixed image and border, and
        // their clicks forward the stored group to the router.
        if (info.getMemberType() == ADD_TYPE) {
            holder.memberIcon.setImageResource(R.mipmap.add_group_member);
            holder.memberIcon.setBackgroundResource(R.drawable.bottom_action_border);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mTailListener!=null) {
                        mTailListener.forwardAddMember(mGroupInfo);
                    }
                }
            });
        } else if (info.getMemberType() == DEL_TYPE) {
            holder.memberIcon.setImageResource(R.mipmap.del_group_member);
            holder.memberIcon.setBackgroundResource(R.drawable.bottom_action_border);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mTailListener!=null) {
                        mTailListener.forwardDeleteMember(mGroupInfo);
                    }
                }
            });
        }
        return convertView;
    }

    public void setDataSource(GroupInfo groupInfo) {
        mGroupInfo = groupInfo;
        mGroupMembers.clear();
        // A null member list leaves the adapter empty with no placeholders and returns before any
        // refresh is posted.
        List<GroupMemberInfo> responses = groupInfo.getMemberDetails();
        if (responses == null) {
            return;
        }
        // Group types other than the three names leave maxLength at 0, so only placeholders are
        // added. Example: the owner of a "Public" group with 20 members gets min(20, 11) = 11
        // members, then add and delete, for 13 tiles.
        int maxLength = 0;
        if (TextUtils.equals(groupInfo.getGroupType(), "Private")) {
            if (groupInfo.isOwner()) {
                maxLength = responses.size() > OWNER_PRIVATE_MAX_LIMIT ? OWNER_PRIVATE_MAX_LIMIT : responses.size();
            } else {
                maxLength = responses.size() > NORMAL_PRIVATE_MAX_LIMIT ? NORMAL_PRIVATE_MAX_LIMIT : responses.size();
            }
        } else if (TextUtils.equals(groupInfo.getGroupType(), "Public")) {
            if (groupInfo.isOwner()) {
                maxLength = responses.size() > OWNER_PUBLIC_MAX_LIMIT ? OWNER_PUBLIC_MAX_LIMIT : responses.size();
            } else {
                maxLength = responses.size() > NORMAL_PUBLIC_MAX_LIMIT ? NORMAL_PUBLIC_MAX_LIMIT : responses.size();
            }
        } else if (TextUtils.equals(groupInfo.getGroupType(), "ChatRoom")) {
            if (groupInfo.isOwner()) {
                maxLength = responses.size() > OWNER_CHATROOM_MAX_LIMIT ? OWNER_CHATROOM_MAX_LIMIT : responses.size();
            } else {
                maxLength = responses.size() > NORMAL_CHATROOM_MAX_LIMIT ? NORMAL_CHATROOM_MAX_LIMIT : responses.size();
            }
        }
        for (int i = 0; i < maxLength; i++) {
            mGroupMembers.add(responses.get(i));
        }
        if (groupInfo.isOwner()) {
            GroupMemberInfo member = new GroupMemberInfo();
            member.setMemberType(ADD_TYPE);
            mGroupMembers.add(member);
            member = new GroupMemberInfo();
            member.setMemberType(DEL_TYPE);
            mGroupMembers.add(member);
        } else {
            GroupMemberInfo member = new GroupMemberInfo();
            member.setMemberType(ADD_TYPE);
            mGroupMembers.add(member);
        }
        // notifyDataSetChanged is posted to the UI thread through BackgroundTasks rather than
        // called directly.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    private class MyViewHolder {
        private ImageView memberIcon;
        private TextView memberName;
    }
}
