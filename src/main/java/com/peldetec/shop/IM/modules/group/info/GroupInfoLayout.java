/*
 * Shows group details. setGroupId fetches the group info, then the profiles of its members, and
 * only after both succeed builds a GroupInfo and calls show. The members row routes through
 * IGroupMemberRouter. The applications row opens GroupApplyManagerActivity with the current
 * GroupInfo and is shown only to the owner. setRouter must be called before the members row is
 * tapped.
 */
package com.peldetec.shop.IM.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupDetailInfo;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.peldetec.shop.IM.component.LineControllerView;
import com.peldetec.shop.IM.component.picture.imageEngine.impl.GlideEngine;
import com.peldetec.shop.IM.modules.group.apply.GroupApplyManagerActivity;
import com.peldetec.shop.IM.modules.group.member.GroupMemberInfo;
import com.peldetec.shop.IM.modules.group.member.IGroupMemberRouter;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群资料：头像、群名、群 ID、类型、成员宫格，群主可处理加群申请
 */
public class GroupInfoLayout extends LinearLayout {
    private final ImageView mFace;
    private final LineControllerView mName;
    private final LineControllerView mAccount;
    private final LineControllerView mType;
    private final LineControllerView mMembers;
    private final LineControllerView mApply;
    private final GroupInfoAdapter mAdapter = new GroupInfoAdapter();
    /**
     * Set by setRouter. The members row click calls it without a null check.
     */
    private IGroupMemberRouter mRouter;
    /**
     * Null until both loads finish. Taps before then pass null to the router or the applications
     * screen.
     */
    private GroupInfo mGroupInfo;

    public GroupInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.im_group_info_layout, this);
        mFace = findViewById(R.id.group_face);
        LineControllerView icon = findViewById(R.id.group_icon);
        icon.setName("群头像");
        icon.setContent("更换");
        mName = findViewById(R.id.group_name);
        mName.setName("群名称");
        mAccount = findViewById(R.id.group_account);
        mAccount.setName("群ID");
        mType = findViewById(R.id.group_type);
        mType.setName("群类型");
        mMembers = findViewById(R.id.group_members);
        mMembers.setName("群成员");
        // Sends the loaded snapshot, not the group id, so the member page sees the data as it was
        // when shown.
        mMembers.setOnClickListener(v -> mRouter.forwardListMember(mGroupInfo));
        mApply = findViewById(R.id.group_apply);
        mApply.setName("加群申请");
        mApply.setOnClickListener(v -> getContext().startActivity(
                new Intent(getContext(), GroupApplyManagerActivity.class).putExtra("groupInfo", mGroupInfo)));
        ((GridView) findViewById(R.id.group_members_grid)).setAdapter(mAdapter);
    }

    public void setRouter(IGroupMemberRouter router) {
        mRouter = router;
        // The same router also serves the member grid adapter as its manager callback.
        mAdapter.setManagerCallBack(router);
    }

    /** 读群资料，再读成员资料，然后显示 */
    public void setGroupId(String groupId) {
        TIMGroupManager.getInstance().getGroupInfo(groupId, new TIMValueCallBack<TIMGroupDetailInfo>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("加载群资料失败, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMGroupDetailInfo detail) {
                // Runs only after the group info succeeds. If either call fails, a toast shows and
                // nothing on screen changes.
                TIMFriendshipManager.getInstance().getUsersProfile(detail.getMembers(), false, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("加载群成员失败, code = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        // One GroupMemberInfo per returned profile, in the order the SDK returns
                        // them.
                        List<GroupMemberInfo> members = new ArrayList<>();
                        for (TIMUserProfile p : profiles) {
                            members.add(new GroupMemberInfo(p));
                        }
                        show(new GroupInfo(detail, members));
                    }
                });
            }
        });
    }

    private void show(GroupInfo info) {
        // Stored before the views update, so clicks from now on use this snapshot.
        mGroupInfo = info;
        GlideEngine.loadImage(mFace, info.getFaceUrl(), null);
        mName.setContent(info.getGroupName());
        mAccount.setContent(info.getId());
        mType.setContent(info.getGroupType());
        // Shows the member count with the unit, for example 12 profiles gives "12人".
        mMembers.setContent(info.getMemberDetails().size() + "人");
        // Only the owner sees the applications row. Everyone else never reaches
        // GroupApplyManagerActivity from this screen.
        mApply.setVisibility(info.isOwner() ? VISIBLE : GONE);
        mAdapter.setDataSource(info);
    }
}
