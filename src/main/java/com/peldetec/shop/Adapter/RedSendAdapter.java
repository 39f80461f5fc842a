/*
 * Lists red packets the user has sent, each row built from a SendRedRecord.DataListBean and its
 * total-packet record. A row shows the title, the creation time, money claimed against the total,
 * packets claimed against the count, and a coin label. updata replaces the list and redraws every
 * row. getItemCount and the bind step read that same list by position. Rows use the item_red_send
 * layout.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.SendRedRecord;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;

import java.util.List;

public class RedSendAdapter extends BaseAdapter<String, RedSendAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until updata runs, and held by reference as passed.
     */
    private List<SendRedRecord.DataListBean> list;

    public RedSendAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<SendRedRecord.DataListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_red_send, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {

        // Title, time, totals and coin type all come from the nested total red packet, so it must
        // be present for every row.
        holder.tvName.setText(list.get(position).getTotalRedPacket().getRedPacketTitle());

        // The time shown is when the packet was added, not when it was grabbed.
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getTotalRedPacket().getAddTimeStamp()));

        // Money reads as claimed/total, so gotMoney 3 and amount 10 show as "3/10".
        holder.tvMoney.setText(list.get(position).getGotMoney() + "/" + list.get(position).getTotalRedPacket().getAmount());

        // The count reads the same way, so 2 of 5 packets claimed shows as "2/5".
        holder.tvNumer.setText(list.get(position).getGotSize() + "/" + list.get(position).getTotalRedPacket().getNumber());

        // Coin codes 1 to 5 pick a currency label. Any other code sets nothing, so tvType keeps
        // its earlier text.
        switch (list.get(position).getTotalRedPacket().getCoinType()) {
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
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_numer)
        TextView tvNumer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
