/*
 * Lists invited members, one row each, with phone number, WeChat id, avatar and a name. The tag
 * value chooses which name is shown. Data arrives through the three-argument constructor or
 * through updateData, which replaces the list and the tag together. On every bind, the name and
 * WeChat columns are given one fixed width so they line up across rows.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Member;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter<String, SearchAdapter.ViewHolder> {

    private List<Member.DirectInviteeListBean> members;
    private Context context;
    /**
     * 0 selects the real name. Any other value, including the default 0 of the one-argument
     * constructor, follows the same rule, so that constructor shows real names.
     */
    private int tag;

    public SearchAdapter(Context context, int tag, List<Member.DirectInviteeListBean> members) {
        this.context = context;
        this.members = members;
        this.tag = tag;
    }

    /**
     * Leaves members null, so the list shows zero rows until updateData is called.
     */
    public SearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_root, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Updates tag and list together before redrawing, so no row is bound with a new list and an
     * old tag.
     */
    public void updateData(int tag, ArrayList<Member.DirectInviteeListBean> members) {
        this.members = members;
        this.tag = tag;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        holder.tvPhone.setText(members.get(position).getUserMobile());
        Paint paint = holder.tvName.getPaint(); // 调整 tvName 和 tvWechat 的宽度相同
        float width = paint.measureText("123****1234"); // 以掩码手机号的宽度为基准
        // The cast drops the fraction, so a measured 88.6 px becomes 88 px. The width is
        // recomputed on each bind from tvName's current paint.
        holder.tvName.setWidth((int) width);
        holder.tvWechat.setWidth((int) width);

        // TextUtils.isEmpty covers both null and empty ids, and either case shows 无.
        if (TextUtils.isEmpty(members.get(position).getWechatId())) {
            holder.tvWechat.setText("无");
        } else {
            holder.tvWechat.setText(members.get(position).getWechatId());
        }

        Glide.with(context).load(members.get(position).getUserHead()).into(holder.ivHead);

        // For example, with tag 0 a member shows getRealName. With tag 1 or -1 the same member
        // shows getUserName.
        if (tag == 0) {
            holder.tvName.setText(members.get(position).getRealName());
        } else {
            holder.tvName.setText(members.get(position).getUserName());
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_wechat)
        TextView tvWechat;
        @BindView(R.id.iv_head)
        ImageView ivHead;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder.this, itemView);
        }
    }
}
