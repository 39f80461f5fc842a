/*
 * Binds an order row through the base order adapter, then labels it shipped by the seller, with
 * view-logistics and confirm-receipt buttons that replace any base text.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;

public class OrderNotReceiveAdapter extends BaseOrderAdapter {
    private Context context;

    public OrderNotReceiveAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        holder.tvOrderStatus.setText("卖家已发货");
        holder.btnLeft.setText("查看物流");
        holder.btnRight.setText("确认收货");
    }
}
