/*
 * Binds an order row through the base order adapter, then labels it awaiting payment, with
 * cancel-order and go-to-payment buttons that replace any text the base set.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;

public class OrderNotPayAdapter extends BaseOrderAdapter {
    private Context context;

    public OrderNotPayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        holder.tvOrderStatus.setText("待付款");
        holder.btnLeft.setText("取消订单");
        holder.btnRight.setText("去支付");
    }
}
