/*
 * Displays a list of directly invited members that a caller supplies through updateDatas, and
 * shows an empty-state group when that list is empty. Tapping a row opens MemberActivity with that
 * member's details. The members field is the state shared between updateDatas and the click
 * handler: the handler looks up the tapped position in it, and updateDatas gives the adapter the
 * same list. Both the adapter and groupNone must exist before updateDatas runs; the adapter is
 * created in initData.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldetec.shop.Adapter.SearchAdapter;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Member;
import com.peldetec.shop.MemberActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ItemClickHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友查询
 */
public class SearchFriendFragment extends BaseFragment {

    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.group)
    Group groupNone;
    Unbinder unbinder;
    SearchAdapter adapter;
    /**
     * Holds the list last passed to updateDatas; the click handler looks up the tapped position in
     * it.
     */
    ArrayList<Member.DirectInviteeListBean> members;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_static_list;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Creates and attaches the adapter here, so updateDatas depends on initData having run
        // first.
        adapter = new SearchAdapter(getContext());
        searchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchList.setAdapter(adapter);
        adapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MemberActivity.class);
                intent.putExtra("head", members.get(position).getUserHead());
                // The name extra carries the real name when isRealName is true, otherwise the user
                // name.
                if (members.get(position).isRealName()) {
                    intent.putExtra("name", members.get(position).getRealName());
                } else {
                    intent.putExtra("name", members.get(position).getUserName());
                }
                intent.putExtra("wechat", members.get(position).getWechatId());
                intent.putExtra("person", members.get(position).getInviterName());
                intent.putExtra("call", members.get(position).getInviterPhone());
                intent.putExtra("phone", members.get(position).getUserMobile());
                intent.putExtra("id", members.get(position).getUserId());
                // The level extra is always the literal 直接 for rows in this list.
                intent.putExtra("level", "直接");
                startActivity(intent);
            }
        });
    }

    /**
     * Stores the list before the adapter sees it, so clicks and rows index the same data. An empty
     * list shows the group, any other list hides it, and type goes to the adapter unchanged.
     */
    public void updateDatas(int type, ArrayList<Member.DirectInviteeListBean> members) {
        this.members = members;
        if (members.size() == 0) {
            groupNone.setVisibility(View.VISIBLE);
        } else {
            groupNone.setVisibility(View.GONE);
        }

        adapter.updateData(type, members);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

}
