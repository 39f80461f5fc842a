/*
 * Fills the shared order detail screen for an order that is paid but not yet shipped. The header
 * shows the waiting-for-shipment status, and the order callback hides every time row, the payment
 * method and the bottom bar, leaving only the paid amount.
 */
package com.peldetec.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldetec.shop.Base.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;

/**
 * 已付款（待发货）订单详情，无操作
 */
public class OrderDetailPayedActivity extends BaseOrderDetailActivity {

    /**
     * Inflating into the passed view attaches the header and returns that parent, so the status
     * label is found by searching the parent.
     */
    @Override
    protected void initHeaderView(View view) {
        ((TextView) LayoutInflater.from(this).inflate(R.layout.header_order_detail, (ViewGroup) view)
                .findViewById(R.id.tv_order_status)).setText("买家已付款，等待卖家发货");
    }

    @Override
    protected void handleOrders(OrderDetail.OrderBean bean) {
        grpPayTime.setVisibility(View.GONE);
        grpDeliverTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
        grpPayWay.setVisibility(View.GONE);
        tvRealPay.setText("￥" + bean.getOrderAmount());
        clBtmBar.setVisibility(View.GONE);
    }
}
