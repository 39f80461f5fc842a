/*
 * Shows every group member except the logged-in user as a multiple-choice list, and on confirm
 * asks the IM SDK to remove the checked accounts from the group. The group comes from the
 * Serializable "groupInfo" argument. Two parallel lists built in onCreateView keep list row i
 * matched to member i, and the confirm click reads the checked rows back through that index. On
 * success the fragment pops itself off the parent back stack.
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
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.peldetec.shop.IM.base.BaseFragment;
import com.peldetec.shop.IM.modules.group.info.GroupInfo;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群主勾选成员移出群（参数 "groupInfo"）
 */
public class GroupMemberDeleteFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_group_member_fragment, container, false);
        GroupInfo groupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
        ((TextView) view.findViewById(R.id.member_title)).setText("删除群成员");
        // members and names grow together, so their indexes line up with the adapter rows; the
        // confirm handler depends on that match.
        List<GroupMemberInfo> members = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
            // Skips the current login account so the user cannot pick themself; for example, a
            // group of 5 that includes the user yields 4 rows.
            if (!member.getAccount().equals(TIMManager.getInstance().getLoginUser())) {
                members.add(member);
                names.add(member.getUsername());
            }
        }
        ListView listView = view.findViewById(R.id.member_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        view.findViewById(R.id.member_confirm).setOnClickListener(v -> {
            List<String> removed = new ArrayList<>();
            // Walks members by row index: if row i is checked, members.get(i) is removed. If
            // nothing is checked, an empty list is still sent.
            for (int i = 0; i < members.size(); i++) {
                if (listView.isItemChecked(i)) {
                    removed.add(members.get(i).getAccount());
                }
            }
            TIMGroupManager.getInstance().deleteGroupMember(groupInfo.getId(), removed, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage("删除失败, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    ToastUtil.toastShortMessage("删除成功");
                    // The callback can arrive after the fragment is detached, so popBackStack is
                    // only called while the fragment is still attached.
                    if (isAdded()) {
                        getParentFragmentManager().popBackStack();
                    }
                }
            });
        });
        return view;
    }
}
