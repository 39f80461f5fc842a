/*
 * Renders a ranked coin market list. Each row shows a rank badge coloured for the top three, the
 * coin icon, name and market cap, either a 24-hour change or a fire icon, and the dollar and yuan
 * prices. updata stores the whole CoinMarket snapshot together with its data list.
 * onBindDataViewHolder reads both, and the snapshot's rank type decides which middle view appears.
 * Rows appear only after updata, since getItemCount returns 0 while list is null.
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
import com.peldetec.shop.Bean.CoinMarket;
import com.peldetec.shop.R;

import java.util.List;

public class CoinMarketAdapter extends BaseAdapter<String, CoinMarketAdapter.ViewHolder> {

    private List<CoinMarket.CoinMarketDataListBean> list;

    private LayoutInflater inflater;
    private Context context;


    /**
     * Kept alongside list so each bind can read the rank type of the snapshot the rows came from.
     */
    private CoinMarket coinMarket;

    public CoinMarketAdapter(Context context) {

        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void updata(CoinMarket coinMarket)
    {

        this.coinMarket  = coinMarket;
        list = coinMarket.getCoinMarketDataList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coin_market, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {

        // Ranks start at 1, so position 0 shows "1".
        holder.tvPosition.setText((position + 1) + "");

        // Positions 0, 1 and 2 each get their own badge colour; every later rank shares the
        // color_cccccc default.
        switch (position) {
            case 0:
                holder.tvPosition.setBackgroundColor(context.getResources().getColor(R.color.color_2686e5));
                break;
            case 1:
                holder.tvPosition.setBackgroundColor(context.getResources().getColor(R.color.color_53aff7));
                break;
            case 2:
                holder.tvPosition.setBackgroundColor(context.getResources().getColor(R.color.color_65d2fb));
                break;
            default:
                holder.tvPosition.setBackgroundColor(context.getResources().getColor(R.color.color_cccccc));
                break;
        }
        // coin icon is a mipmap resource named after the lower-cased coin name
        Glide.with(context).load(context.getResources().getIdentifier(list.get(position).getName().toLowerCase(), "mipmap", context.getPackageName())).into(holder.ivCoin);
        holder.tvName.setText(list.get(position).getName());
        // Market cap gets a dollar prefix and the 亿 suffix, so a value of 12.5 shows as "$12.5亿".
        holder.tvNumber.setText("$" + list.get(position).getMarketCap() + "亿");

        // Rank type 3 shows a fire icon: icon_fire4 for position 0, icon_fire3 for 1–4, icon_fire2
        // for 5–14, and icon_fire1 from 15 on. For example, position 7 (rank 8) gets icon_fire2.
        if(coinMarket.getRankType() == 3){
            // Both visibilities are set on every bind because a recycled holder may still carry
            // the other mode's state.
            holder.tvChange.setVisibility(View.GONE);
            holder.ivHot.setVisibility(View.VISIBLE);
            if(position== 0){
                holder.ivHot.setImageResource(R.mipmap.icon_fire4);
            }else if(position > 0 && position < 5){
                holder.ivHot.setImageResource(R.mipmap.icon_fire3);
            }else if(position >= 5 && position < 15){
                holder.ivHot.setImageResource(R.mipmap.icon_fire2);
            }else if(position >= 15){
                holder.ivHot.setImageResource(R.mipmap.icon_fire1);
            }
        }else{
            // Any other rank type hides the fire icon and shows the 24-hour change as a
            // percentage, e.g. -3.2 as "-3.2%".
            holder.ivHot.setVisibility(View.GONE);
            holder.tvChange.setVisibility(View.VISIBLE);
            holder.tvChange.setText(list.get(position).getPercentChange24h() + "%");
            // A negative change gets the minus background; zero and above get the increase one, so
            // 0.0 is drawn as an increase.
            if (list.get(position).getPercentChange24h() < 0) {
                holder.tvChange.setBackground(context.getResources().getDrawable(R.drawable.bg_coinmarket_minus));
            } else {
                holder.tvChange.setBackground(context.getResources().getDrawable(R.drawable.bg_coinmarket_increase));
            }
        }


        // Both prices are shown as the bean returns them, prefixed only with the currency sign.
        holder.tvDollar.setText("$" + list.get(position).getUsdPrice());
        holder.tvRmb.setText("￥" + list.get(position).getRmbPrice());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_position)
        TextView  tvPosition;
        @BindView(R.id.iv_coin)
        ImageView ivCoin;
        @BindView(R.id.tv_name)
        TextView  tvName;
        @BindView(R.id.tv_number)
        TextView  tvNumber;
        @BindView(R.id.tv_change)
        TextView  tvChange;
        @BindView(R.id.tv_dollar)
        TextView  tvDollar;
        @BindView(R.id.tv_rmb)
        TextView  tvRmb;
        @BindView(R.id.iv_hot)
        ImageView ivHot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
