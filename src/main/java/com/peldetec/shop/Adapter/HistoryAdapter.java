/*
 * Shows browsing history as one flat list in which each entry is either a date heading (type 1) or
 * a product row with an optional selection checkbox. updata replaces the whole list,
 * getItemViewType reads each entry's type, onCreateDataViewHolder picks the matching layout and
 * onBindDataViewHolder fills it in. Each entry's checkStatus drives the checkbox: 0 hides it, 1
 * shows it checked, and -1 shows it unchecked. Toggling the box writes the status back into the
 * entry and posts "CHANGE" on the default EventBus. Row taps toggle the box in selection mode and
 * otherwise go to the OnClickListener.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.MallHistory;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAdapter extends BaseAdapter<String,RecyclerView.ViewHolder> {

    public static final int ITEM_VIEW_TYPE_NORMAL = 0;
    public static final int ITEM_VIEW_TYPE_TITLE = 1;

    private Context context;
    private LinearLayout mLayoutManager;
    private List<MallHistory.DateBrowsingHistoryListBean> list;
    private LayoutInflater inflater;
    private OnClickListener onClickListener;
    public HistoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    /**
     * The raw list must hold MallHistory.DateBrowsingHistoryListBean entries; any other element
     * type fails with a ClassCastException when a row is read.
     */
    public void updata(List list){
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position)  {
        // Only called when getItemCount is above zero, so the list is non-null here.
        if(list.get(position).getType()==1){
            return ITEM_VIEW_TYPE_TITLE;
        }else {
            return ITEM_VIEW_TYPE_NORMAL;

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int i) {
        if (i == ITEM_VIEW_TYPE_TITLE) {
            View view = inflater.inflate(R.layout.item_title, parent, false);
            return new TitleViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.item_fav_list, parent, false);
            return new ViewHolder(view);
        }

    }


    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).tvTitle.setText(list.get(position).getBrowsingHistoryDate());
        }else {
            ViewHolder h= (ViewHolder) holder;
            h.tvTitle.setText(String.valueOf(list.get(position).getProductName()));
            // Returned atoshi is the gift ratio times the price, divided by the exchange rate and
            // truncated to 3 decimals; for example, ratio 0.1, price 100 and rate 3 give 10 / 3 =
            // 3.333. Non-numeric strings throw NumberFormatException, and a zero rate throws
            // ArithmeticException.
            h.tvReturnAtoshi.setText(String.valueOf(BigDecimal.valueOf(Double.valueOf(list.get(position).getAtoshiGiftRatio())).multiply(BigDecimal.valueOf(Double.valueOf(list.get(position).getProductPrice()))).divide(BigDecimal.valueOf(ExchangeRate.getRate()), 3, BigDecimal.ROUND_DOWN)));
            // Power is floored but printed as a double, so 12.7 shows as "12.0".
            h.tvReturnPower.setText(String.valueOf(Math.floor(Double.valueOf(list.get(position).getGivenCalculatePower()))));
            // The price is cut, not rounded, to 2 decimals: 19.999 shows as 19.99.
            h.tvPrice.setText(String.valueOf(BigDecimal.valueOf(Double.valueOf(list.get(position).getProductPrice())).setScale(2, BigDecimal.ROUND_DOWN)));
            Glide.with(context).load(list.get(position).getProductImg()).into(h.ivCover);
            // Detaches the previous listener before setting the checked state, so recycling a
            // holder does not fire the old row's listener, rewrite another entry's status or post
            // a spurious CHANGE.
            h.cbItem.setOnCheckedChangeListener(null);
            if (list.get(position).getCheckStatus()==0){
                h.cbItem.setVisibility(View.GONE);

            }else if(list.get(position).getCheckStatus()==1){
                h.cbItem.setChecked(true);
                h.cbItem.setVisibility(View.VISIBLE);

            }else if(list.get(position).getCheckStatus()==-1){
                h.cbItem.setVisibility(View.VISIBLE);

                h.cbItem.setChecked(false);
            }
            // Writes the new state into the entry bound at this position, so the state survives
            // rebinding and is visible to whoever handles the CHANGE event.
            h.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b){
                        list.get(position).setCheckStatus(1);
                    }else {
                        list.get(position).setCheckStatus(-1);
                    }
                    EventBus.getDefault().post("CHANGE");
                }
            });
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any non-zero status means selection mode, where a tap toggles the box and so
                    // runs the checked-change listener above.
                    if (list.get(position).getCheckStatus()!=0){
                        if (h.cbItem.isChecked()){
                            h.cbItem.setChecked(false);

                        }else {
                            h.cbItem.setChecked(true);
                        }
                    }else if (onClickListener!=null){
                        onClickListener.onClick(position);
                    }

                }
            });
        }
    }
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        CheckBox cbItem;
        @BindView(R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_return_atoshi)
        TextView tvReturnAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvReturnPower;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int position);
    }
}
