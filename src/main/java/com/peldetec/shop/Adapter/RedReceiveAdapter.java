/*
 * Lists red packets the user has received, one row per GetRedRecord.DataListBean. Each row shows
 * the sender's avatar, a caption built around the sender's name, the receive time, the amount and
 * a coin label. updata swaps in the list and refreshes all rows, and getItemCount and the bind
 * step both read that list. It shares the item_red_receive layout with RedDetailsAdapter, so both
 * rely on the same five view ids.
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
import com.peldetec.shop.Bean.GetRedRecord;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;

import java.util.List;

public class RedReceiveAdapter extends BaseAdapter<String, RedReceiveAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until updata is called, and held by reference exactly as the caller passed it.
     */
    private List<GetRedRecord.DataListBean> list;

    public RedReceiveAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void updata(List<GetRedRecord.DataListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Zero rows while the list is null, so the bind step never runs on an unset list.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_red_receive, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        // The avatar loaded here is the sender's head, not the receiver's.
        Glide.with(context).load(list.get(position).getSendUserHead()).into(holder.ivHead);

        // The time comes from the nested red packet, so that object must be present for every row.
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getRedPacket().getGetTimeStamp()));

        // The sender's name is wrapped in fixed text written inline rather than taken from string
        // resources.
        holder.tvSource.setText("来自 " + list.get(position).getSendUserName() + " 的红包");

        holder.tvNumer.setText(list.get(position).getRedPacket().getAmount());

        // Coin codes 1 to 5 map to currency string resources. Any other code leaves tvType
        // untouched.
        switch (list.get(position).getRedPacket().getCoinType()) {
            case 1:
                holder.tvType.setText(R.string.ATOS);
                break;
            case 2:
                holder.tvType.setText(R.string.RMB);
                break;
            case 3:
                holder.tvType.setText(R.string.BTC);
                break;
            case 4:
                holder.tvType.setText(R.string.ETH);
                break;
            case 5:
                holder.tvType.setText(R.string.USDT);
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_numer)
        TextView tvNumer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
