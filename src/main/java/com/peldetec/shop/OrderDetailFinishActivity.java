/*
 * Completed-order screen built on BaseOrderDetailActivity. It adds a "交易成功" header, hides the pay,
 * deliver and deal time rows and the pay method row, shows the amount paid, and wires the two
 * buttons to logistics and to reviews. Both buttons pass only the order id to the next screen.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldetec.shop.Base.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;

/**
 * 交易成功的订单详情：查看物流、评价（逐件在 RemarkSelectActivity 中评价或追评）
 */
public class OrderDetailFinishActivity extends BaseOrderDetailActivity {

    @Override
    protected void initHeaderView(View view) {
        ((TextView) LayoutInflater.from(this).inflate(R.layout.header_order_detail, (ViewGroup) view)
                .findViewById(R.id.tv_order_status)).setText("交易成功");
    }

    @Override
    protected void handleOrders(OrderDetail.OrderBean bean) {
        grpPayTime.setVisibility(View.GONE);
        grpDeliverTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
        grpPayWay.setVisibility(View.GONE);
        // Shows the order amount as the amount paid; for example, an amount of 12.5 displays
        // ￥12.5.
        tvRealPay.setText("￥" + bean.getOrderAmount());
        btnLeft.setText("查看物流");
        btnRight.setText("评价");
        btnLeft.setOnClickListener(v -> startActivity(new Intent(this, ExpressSelectActivity.class)
                .putExtra("orderId", bean.getOrderId())));
        btnRight.setOnClickListener(v -> startActivity(new Intent(this, RemarkSelectActivity.class)
                .putExtra("orderId", bean.getOrderId())));
    }
}
