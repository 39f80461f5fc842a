/*
 * Binds an order row through the base order adapter, then labels it a successful transaction, with
 * view-logistics and review buttons that replace any base text.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;

public class OrderNotRemarkAdapter extends BaseOrderAdapter {
    private Context context;

    public OrderNotRemarkAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        holder.tvOrderStatus.setText("交易成功");
        holder.btnLeft.setText("查看物流");
        holder.btnRight.setText("评价");
    }
}
