/*
 * Binds a two-level tree of invitees into list rows. Root rows show a direct invitee
 * (Member.DirectInviteeListBean) and leaf rows show a second-level invitee
 * (MemberById.InviteeMapListBean). Each node's layout resource id picks both the holder class in
 * onCreateNodeView and the binding branch in onBindViewHolder. Adapter positions are flat indexes
 * turned into nodes by tree.getNodeByPlaneIndex. A single OnItemClickListener receives row taps
 * and root-row arrow taps, which either toggle expansion or ask for children once. Partial
 * refreshes through notifyRemarkChanged rewrite only the name, phone and WeChat texts of a root
 * row.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Bean.Member;
import com.peldetec.shop.Bean.MemberById;
import com.peldetec.shop.R;
import com.peldetec.shop.View.ListTree;
import com.peldetec.shop.View.ListTree.TreeNode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendTreeAdapter extends ListTreeAdapter<FriendTreeAdapter.BaseViewHolder> {
    /**
     * Set through setOnItemClickListener; it must be set before a root arrow is tapped, because
     * the arrow handler calls it without a null check, while row taps check for null first.
     */
    private OnItemClickListener listener;
    private ListTree.TreeNode currentNode;
    /**
     * Kept for Glide image loads in onBindViewHolder.
     */
    private Context context;

    public FriendTreeAdapter(ListTree tree, Context context) {
        super(tree, context);
        this.context=context;
    }
    /**
     * Wraps one leaf invitee record and exposes it only through getMember.
     */
    public static class ChildInfo {

        private MemberById.InviteeMapListBean member;
        public ChildInfo(MemberById.InviteeMapListBean member){
            this.member = member;
        }
        public MemberById.InviteeMapListBean getMember(){
            return member;
        }

    }

    public ListTree.TreeNode getCurrentNode(){
        return currentNode;

    }

    @Override
    protected BaseViewHolder onCreateNodeView(ViewGroup parent, int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (layoutResId == R.layout.item_friend_root) {
            View view = inflater.inflate(layoutResId, parent, true);
            return new GroupViewHolder(view);
        } else if (layoutResId ==R.layout.item_friend_leaf) {
            View view = inflater.inflate(layoutResId, parent, true);
            return new ChildViewHolder(view);
        }

        return null;
    }

    @Override
    protected void onBindNodeViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        View view = holder.itemView;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        }else {
            ArrayList payload = (ArrayList) payloads.get(0);
            // 更新相应显示
            GroupViewHolder h = (GroupViewHolder) holder;
            h.tvName.setText((CharSequence) payload.get(1));
            h.tvPhone.setText((CharSequence) payload.get(2));
            h.tvWechat.setText((CharSequence) payload.get(3));
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final TreeNode node = tree.getNodeByPlaneIndex(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(node, position);
                }
            }
        });
        if (node.getLayoutResId()==R.layout.item_friend_root) {
            Member.DirectInviteeListBean data = (Member.DirectInviteeListBean) node.getData();
            GroupViewHolder h = (GroupViewHolder) holder;
            // A set remark name always wins; otherwise the node's isRealName flag picks the real
            // name over the user name.
            if (node.isRealName()){
                h.tvName.setText(data.isRemarkName()?data.getRemarkName():data.getRealName());
            }else {
                h.tvName.setText(data.isRemarkName()?data.getRemarkName():data.getUserName());
            }

            // A missing WeChat id is shown as the placeholder text instead of an empty view.
            if(data.getWechatId()==null){
                h.tvWechat.setText("无");
            }else {
                h.tvWechat.setText(data.getWechatId());
            }
            // Fixes the WeChat column to the width of an 11-character masked sample in this view's
            // font, so the column lines up across rows whatever the id length.
            h.tvWechat.setWidth((int) h.tvWechat.getPaint().measureText("123****1234"));

            h.tvPhone.setText(data.getUserMobile());
            //头像数据加载
            Glide.with(context).load(data.getUserHead()).into(h.ivHead);
        }else if (node.getLayoutResId()==R.layout.item_friend_leaf){
            // Leaf rows ignore remark names: the real name is shown when present, else the user
            // name.
            MemberById.InviteeMapListBean data = (MemberById.InviteeMapListBean) node.getData();
            ChildViewHolder h = (ChildViewHolder) holder;
            Glide.with(context).load(data.getInvitee().getUserHead()).into(h.ivHead);
            if (data.getInvitee().getRealName()!=null){
                h.tvName.setText(data.getInvitee().getRealName());
            }else {
                h.tvName.setText(data.getInvitee().getUserName());
            }
            h.tvPhone.setText(data.getInvitee().getUserMobile());
            h.tvWechat.setWidth((int) h.tvWechat.getPaint().measureText("123****1234"));
            if (data.getInvitee().getWechatId()==null){
                h.tvWechat.setText("无");
            }else {
                h.tvWechat.setText(data.getInvitee().getWechatId());
            }
        }

    }

    /**
     * Routes through notifyItemChanged with payloads so onBindNodeViewHolder takes its payload
     * branch instead of rebinding the whole row.
     */
    public void notifyRemarkChanged(int position,List<Object> payloads){
        TreeNode nodeByPlaneIndex = tree.getNodeByPlaneIndex(position);
        notifyItemChanged(position,payloads);

    }

    /**
     * Adds the expand-arrow behaviour shared by both row types, set up once per holder in initView
     * from the row's layout id.
     */
    class BaseViewHolder extends ListTreeAdapter.ListTreeViewHolder {
        boolean flag = true;
        public BaseViewHolder(View itemView) {
            super(itemView);

        }
        @Override
        public void initView(int layoutResId) {
            if (layoutResId == R.layout.item_friend_root) {//只为一级绑定点击事件
                arrowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not bind time, so it stays correct
                        // after rows are inserted above by an expand.
                        int position = getAdapterPosition();
                        TreeNode node = tree.getNodeByPlaneIndex(position);
                        // An expanded node, or a collapsed one whose children are already loaded,
                        // goes to onExpandClick; only a never-loaded node triggers loadData.
                        if (node.isExpand()) {
                            listener.onExpandClick(node);
                        }else {
                            if (node.isLoadDataFinished()){
                                listener.onExpandClick(node);
                            }else {
                                listener.loadData(node);
                                // Marked loaded right after the request, so the next tap on this
                                // node goes to onExpandClick rather than loading again.
                                node.setLoadDataFinished(true);
                            }
                        }

                    }
                });
            }else {
                // Leaf rows have no children to reveal, so the arrow is hidden and its handler
                // dropped.
                arrowIcon.setVisibility(View.GONE);
                arrowIcon.setOnClickListener(null);
            }
        }
    }

    /**
     * Root-row holder; its views are looked up by id after ButterKnife.bind.
     */
    class GroupViewHolder extends BaseViewHolder {

        CircleImageView ivHead;
        TextView tvName;
        TextView tvPhone;
        TextView tvWechat;
        Switch aSwitch;
        TextView textViewCount,textViewMenu;
        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvWechat = itemView.findViewById(R.id.tv_wechat);
        }
    }

    /**
     * Leaf-row holder, using the same view ids as the root layout.
     */
    class ChildViewHolder extends BaseViewHolder {

        CircleImageView ivHead;
        TextView tvName;
        TextView tvPhone;
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvWechat = itemView.findViewById(R.id.tv_wechat);
            tvPhone = itemView.findViewById(R.id.tv_phone);
        }
        TextView tvWechat;
    }
    /**
     * Callbacks for row taps, expand or collapse requests, and first-time child loading for a root
     * node.
     */
    public interface OnItemClickListener {
        void onExpandClick(TreeNode node);
        void onClick(TreeNode node,int position);
        void loadData(TreeNode node);
    }
    public void setOnItemClickListener(OnItemClickListener l){
        this.listener = l;
    }
}
