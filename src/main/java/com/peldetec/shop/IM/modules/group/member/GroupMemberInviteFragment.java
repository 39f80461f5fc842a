/*
 * Lists the user's friends who are not yet in the group as a multiple-choice list, and invites the
 * checked ones on confirm. The friend list is fetched asynchronously. Its callback filters the
 * friends against groupInfo's member details into candidates, and only then installs the adapter.
 * The confirm click indexes candidates by checked row position, so the list and the rows must keep
 * the same order. After a successful invite the fragment pops itself off the back stack.
 */
package com.peldetec.shop.IM.modules.group.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.peldetec.shop.IM.base.BaseFragment;
import com.peldetec.shop.IM.modules.group.info.GroupInfo;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从好友里勾选不在群里的人，邀请入群（参数 "groupInfo"）
 */
public class GroupMemberInviteFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_group_member_fragment, container, false);
        GroupInfo groupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
        ((TextView) view.findViewById(R.id.member_title)).setText("邀请好友入群");
        ListView listView = view.findViewById(R.id.member_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Shared by the fetch callback, which fills it, and the confirm click, which reads it. It
        // stays empty until the friend list arrives, so a confirm before then sends an empty
        // invite list.
        List<String> candidates = new ArrayList<>();
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<String>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("获取好友列表失败, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<String> friends) {
                // Each friend is compared with every member account; for example, friends [a, b,
                // c] and members [b] give candidates [a, c].
                for (String friend : friends) {
                    boolean inGroup = false;
                    for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
                        // The |= keeps the scan going after a match; the result is true if any
                        // member account equals the friend.
                        inGroup |= member.getAccount().equals(friend);
                    }
                    if (!inGroup) {
                        candidates.add(friend);
                    }
                }
                // The fragment may have been detached while the request was in flight. Without a
                // context no adapter can be built, so the list is left empty.
                if (getContext() == null) {
                    return;
                }
                listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, candidates));
            }
        });
        view.findViewById(R.id.member_confirm).setOnClickListener(v -> {
            List<String> invited = new ArrayList<>();
            for (int i = 0; i < candidates.size(); i++) {
                if (listView.isItemChecked(i)) {
                    invited.add(candidates.get(i));
                }
            }
            TIMGroupManager.getInstance().inviteGroupMember(groupInfo.getId(), invited, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage("邀请失败, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    ToastUtil.toastShortMessage("邀请成功");
                    // Pops the screen only while the fragment is still attached, since this
                    // callback can arrive after it has left.
                    if (isAdded()) {
                        getParentFragmentManager().popBackStack();
                    }
                }
            });
        });
        return view;
    }
}
