/*
 * Shows a read-only list of every group member's display name, with the member count in the title.
 * It reuses the shared member-list layout and hides the confirm button because there is nothing to
 * select.
 */
package com.peldetec.shop.IM.modules.group.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldetec.shop.IM.base.BaseFragment;
import com.peldetec.shop.IM.modules.group.info.GroupInfo;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部群成员（参数 "groupInfo"）
 */
public class GroupMemberManagerFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_group_member_fragment, container, false);
        GroupInfo groupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
        ((TextView) view.findViewById(R.id.member_title)).setText("群成员(" + groupInfo.getMemberDetails().size() + ")");
        List<String> names = new ArrayList<>();
        for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
            names.add(member.getUsername());
        }
        ((ListView) view.findViewById(R.id.member_list)).setAdapter(
                new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // The button is hidden rather than removed, because the delete and invite fragments that
        // share this layout use it.
        view.findViewById(R.id.member_confirm).setVisibility(View.GONE);
        return view;
    }
}
