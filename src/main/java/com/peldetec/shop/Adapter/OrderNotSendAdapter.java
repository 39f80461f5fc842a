/*
 * Binds an order row through the base order adapter, then labels it paid by the buyer. It hides
 * the operation bar and shows the bottom total bar, setting both after the base binding has run.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;

public class OrderNotSendAdapter extends BaseOrderAdapter {
    private Context context;

    public OrderNotSendAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        holder.tvOrderStatus.setText("买家已付款");
        //隐藏掉操作
        holder.operateBar.setVisibility(View.GONE);
        //显示总计
        holder.bottomBar.setVisibility(View.VISIBLE);
    }
}
