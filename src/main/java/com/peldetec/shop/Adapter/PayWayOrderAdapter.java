/*
 * Holds the rows of pay types and the index of the one checked row. updata resets the check to row
 * 0 with each new list. setCheckType maps a type to its row, and getCheckType maps the checked row
 * back to its type for the caller. Each bind labels the row by its type and sets the checked or
 * unchecked icon, so every change of selection redraws the whole list.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.R;

import java.util.List;

/**
 * Single-choice list of the pay types the server offers: 1 WeChat, 2 Alipay, 3 atoshi. The first
 * row starts checked.
 */
public class PayWayOrderAdapter extends BaseAdapter<String, PayWayOrderAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<PayTypeOrder.PayTypeBean> list;
    /**
     * Index into list of the checked row; callers must keep it below list.size() for getCheckType
     * to work.
     */
    private int checkPosition;

    public PayWayOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void updata(List<PayTypeOrder.PayTypeBean> list) {
        this.list = list;
        // A new list always starts with its first row checked.
        checkPosition = 0;
        notifyDataSetChanged();
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    /**
     * Checks the row of the given pay type; an unknown type keeps the current row.
     */
    public void setCheckType(int type) {
        // Scans every row, so if a type appears twice the last match ends up checked. updata must
        // have run first, as list is read here without a null check.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPayType() == type) {
                setCheckPosition(i);
            }
        }
    }

    /**
     * Pay type of the checked row, 0 while the list is empty.
     */
    public int getCheckType() {
        // With rows [type 2, type 3] and checkPosition 1, this returns 3.
        return list == null || list.isEmpty() ? 0 : list.get(checkPosition).getPayType();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_pay_way_order, parent, false));
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // A type outside 1 to 3 sets no label text.
        switch (list.get(position).getPayType()) {
            case 1:
                holder.tvName.setText("微信支付");
                break;
            case 2:
                holder.tvName.setText("支付宝支付");
                break;
            case 3:
                holder.tvName.setText("原子链支付");
                break;
        }
        // Only the row whose index equals checkPosition shows the checked icon.
        holder.ivSelect.setImageResource(position == checkPosition ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelect = itemView.findViewById(R.id.iv_selct);
        }
    }
}
