/*
 * Lists Member.DirectInviteeListBean entries with avatar and the value of getWechatId, and narrows
 * them by a search string. list keeps everything passed to updata, and mFilterList keeps the shown
 * subset, which getItemCount and binding read. getFilter's Filter matches off the UI thread and
 * publishes by replacing mFilterList and refreshing.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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

public class FriendRealNameAdapter extends BaseAdapter<String, FriendRealNameAdapter.ViewHolder> implements Filterable {

    private List<Member.DirectInviteeListBean> list;
    private LayoutInflater inflater;
    private Context context;
    private List<Member.DirectInviteeListBean> mFilterList;


    public FriendRealNameAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Points both lists at the caller's list, dropping any active filter; null yields zero rows.
     */
    public void updata(List<Member.DirectInviteeListBean> list) {
        this.list = list;
        mFilterList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFilterList == null ? 0 : mFilterList.size();
    }

    @Override
    public FriendRealNameAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(FriendRealNameAdapter.ViewHolder holder, int position) {
        // The prefix and ID share the tv_number view, which scrolls sideways on one line rather
        // than wrapping.
        holder.tvWxId.setText("微信号" + mFilterList.get(position).getWechatId());
        holder.tvWxId.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.tvWxId.setHorizontallyScrolling(true);
        Glide.with(context).load(mFilterList.get(position).getUserHead()).into(holder.ivHead);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvWxId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public Filter getFilter() {
        // Each call returns a fresh Filter working on the adapter's current list and mFilterList.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                List<Member.DirectInviteeListBean> resultList;

                // Empty text publishes list itself, restoring every entry.
                if (charString.isEmpty()) {

                    resultList = list;
                } else {

                    List<Member.DirectInviteeListBean> filteredList = new ArrayList<>();
                    List<Member.DirectInviteeListBean> returnList = new ArrayList<>();

                    // Matches the constraint as a case-sensitive substring of name or mobile; the
                    // ID shown in the row is not searched. For example, "Li" keeps "Lily" but not
                    // "lily". updata must have run first, and every entry needs a non-null name
                    // and mobile.
                    for (int i = 0; i < list.size(); i++) {

                        if (list.get(i).getUserName().contains(charString) || list.get(i).getUserMobile().contains(charString)) {

                            filteredList.add(list.get(i));
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. The unchecked cast holds because performFiltering only
                // stores list or a list of the same beans.
                mFilterList = (List<Member.DirectInviteeListBean>) results.values;

                notifyDataSetChanged();
            }
        };
    }

}
