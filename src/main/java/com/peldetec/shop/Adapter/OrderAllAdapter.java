/*
 * Extends the shared order list adapter so each row shows a status label and a pair of action
 * buttons, chosen from the order's numeric status. The base binding runs first. This override then
 * overwrites the status text, the button visibility and the button labels. Finally it shows or
 * hides the whole operation bar.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;

/**
 * 总订单Adapter
 */
public class OrderAllAdapter extends BaseOrderAdapter {
    private Context context;

    public OrderAllAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Runs first so that the switch below has the last word over the shared views.
        super.onBindDataViewHolder(holder, position);
        // Every case sets the visibility of both buttons because holders are recycled; otherwise a
        // button left VISIBLE by one order would still show on the next.
        switch (list.get(position).getTransactionOrder().getOrderStatus()){
            //未付款
            case 1:
                holder.tvOrderStatus.setText("待付款");
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("取消订单");
                holder.btnRight.setText("去支付");
                break;
            //买家已付款
            case 2:
                holder.tvOrderStatus.setText("买家已付款");
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
                break;
            //交易关闭
            case 3:
                holder.tvOrderStatus.setText("交易关闭");
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("删除订单");
                holder.btnRight.setVisibility(View.GONE);
                break;
            //待审核
            case 4:
                holder.tvOrderStatus.setText("待审核");
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
                break;
            // Codes 5 and 6 have no case of their own and fall to default.
            case 7:
                holder.tvOrderStatus.setText("卖家已发货");
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("查看物流");
                holder.btnRight.setText("确认收货");
                break;
            case 8:
                holder.tvOrderStatus.setText("交易成功");
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("查看物流");
                holder.btnRight.setText("评价");
                break;
            // Same label as status 8; only the right button differs, reading follow-up review
            // instead of review.
            case 9:
                holder.tvOrderStatus.setText("交易成功");
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("查看物流");
                holder.btnRight.setText("追评");
                break;
            case 10:
                holder.tvOrderStatus.setText("交易成功");
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("查看物流");
                holder.btnRight.setVisibility(View.GONE);
                break;
            // Unlisted codes hide both buttons but do not set tvOrderStatus, so the label keeps
            // whatever text it already had.
            default:
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
                break;
        }
        // Only status 2 hides the bar; status 4, or an unlisted code such as 5, still shows it,
        // though with both buttons gone.
        if (list.get(position).getTransactionOrder().getOrderStatus()!=2){
            holder.operateBar.setVisibility(View.VISIBLE);
        }else{
            holder.operateBar.setVisibility(View.GONE);
        }
    }
}
