/*
 * Lists a group's join applications in a ListView. setDataSource loads the pendency list for the
 * group and replaces the rows. A tap starts GroupApplyMemberActivity with the chosen application,
 * using request code 1 for a result. updateItemData swaps in a handled application so its status
 * label refreshes.
 */
package com.peldetec.shop.IM.modules.group.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupPendencyItem;
import com.tencent.imsdk.TIMValueCallBack;
import com.peldetec.shop.IM.modules.group.info.GroupInfo;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加群申请列表；点一条打开申请人资料（GroupApplyMemberActivity，请求码 1）去同意或拒绝
 */
public class GroupApplyManagerLayout extends LinearLayout {
    /**
     * Backs the adapter directly. Click positions and adapter positions both index this list.
     */
    private final List<GroupApplyInfo> mApplies = new ArrayList<>();
    private final ApplyAdapter mAdapter = new ApplyAdapter();

    public GroupApplyManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ListView listView = new ListView(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> ((Activity) getContext()).startActivityForResult(
                new Intent(getContext(), GroupApplyMemberActivity.class).putExtra("content", mApplies.get(position)), 1));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDataSource(GroupInfo groupInfo) {
        TIMGroupManager.getInstance().getGroupPendencyList(groupInfo.getId(), new TIMValueCallBack<List<TIMGroupPendencyItem>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("加载加群申请失败, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupPendencyItem> items) {
                // Each load clears the rows first, so the list shows exactly the SDK's latest
                // pendency items.
                mApplies.clear();
                for (TIMGroupPendencyItem item : items) {
                    mApplies.add(new GroupApplyInfo(item));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /** 申请处理完后替换同一申请人的那一行 */
    public void updateItemData(GroupApplyInfo info) {
        // Matching is by applicant id, and every row from that applicant is replaced. For example,
        // rows u1, u2, u1 with info from u1 update rows 0 and 2, and with no match nothing changes
        // but the list still redraws.
        for (int i = 0; i < mApplies.size(); i++) {
            if (mApplies.get(i).getPendencyItem().getFromUser().equals(info.getPendencyItem().getFromUser())) {
                mApplies.set(i, info);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private class ApplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mApplies.size();
        }

        @Override
        public GroupApplyInfo getItem(int position) {
            return mApplies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids are not stable when rows change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is given. All three text fields are
            // rewritten on every bind, so reused rows keep no old text.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_group_apply_item, parent, false);
            }
            GroupApplyInfo info = getItem(position);
            ((TextView) convertView.findViewById(R.id.apply_member_name)).setText(info.getPendencyItem().getFromUser());
            ((TextView) convertView.findViewById(R.id.apply_reason)).setText(info.getPendencyItem().getRequestMsg());
            ((TextView) convertView.findViewById(R.id.apply_status)).setText(info.getStatusText());
            return convertView;
        }
    }
}
