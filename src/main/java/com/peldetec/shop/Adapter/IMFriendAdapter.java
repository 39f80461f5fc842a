/*
 * Lists chat friends with a head image and display name, one row per
 * FriendList.RongFriendshipListBean. updata swaps in a new list and redraws everything, and each
 * row is bound directly from the entry at its position.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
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
import com.peldetec.shop.Bean.FriendList;
import com.peldetec.shop.R;

import java.util.List;

public class IMFriendAdapter extends BaseAdapter<String,IMFriendAdapter.ViewHolder>{

    private Context context;
    private List<FriendList.RongFriendshipListBean> friendList;
    private LayoutInflater inflater;

    public IMFriendAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list show
     * up on the next bind.
     */
    public void updata(List<FriendList.RongFriendshipListBean> friendList){
        this.friendList = friendList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first updata, shows no rows.
        return friendList == null ? 0 : friendList.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_im_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        // Glide loads the head image into the row view using the stored context.
        Glide.with(context).load(friendList.get(position).getFriendHead()).into(holder.ivHead);
        holder.tvName.setText(friendList.get(position).getDisplayName());
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
