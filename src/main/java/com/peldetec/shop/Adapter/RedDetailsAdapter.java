/*
 * Shows who grabbed a red packet: each row carries the grabber's avatar and name, the grab time,
 * the amount and a coin label. Callers pass a new list to updata, which replaces the reference and
 * redraws every row. getItemCount follows that list, and the bind step reads the same list by
 * position. Rows use the item_red_receive layout.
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
import com.peldetec.shop.Bean.SendRedRecord;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;

import java.util.List;

public class RedDetailsAdapter extends BaseAdapter<String, RedDetailsAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until updata is first called, and held as the caller's own list because updata only
     * assigns the reference.
     */
    private List<SendRedRecord.DataListBean.DataListBean2> list;

    public RedDetailsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<SendRedRecord.DataListBean.DataListBean2> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind can index the list before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_red_receive, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {

        // Glide loads the grabber's head value into the row's avatar view.
        Glide.with(context).load(list.get(position).getGotUserHead()).into(holder.ivHead);

        // The time shown is the packet's grab time stamp, formatted by DateUtils.
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getRedPacket().getGetTimeStamp()));

        holder.tvSource.setText(list.get(position).getGotUserName());

        // Appending an empty string turns the amount into text whatever its type, so an amount of
        // 1.5 shows as "1.5".
        holder.tvNumer.setText(list.get(position).getRedPacket().getAmount() + "");

        // Coin codes 1 to 5 each pick a currency string resource. Any other code sets nothing, so
        // tvType keeps whatever text it already had.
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
