/*
 * Shipped-order screen built on BaseOrderDetailActivity. It shows a "卖家已发货" header, hides the time
 * and pay method rows, shows the amount paid, and offers logistics and confirm-receipt buttons.
 * Confirming calls receiveOrder with the order id, then closes the dialog and the screen.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Base.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;

/**
 * 已发货订单详情：查看物流、确认收货
 */
public class OrderDetailNotReceiveActivity extends BaseOrderDetailActivity {

    @Override
    protected void initHeaderView(View view) {
        ((TextView) LayoutInflater.from(this).inflate(R.layout.header_order_detail, (ViewGroup) view)
                .findViewById(R.id.tv_order_status)).setText("卖家已发货");
    }

    @Override
    protected void handleOrders(OrderDetail.OrderBean bean) {
        grpPayTime.setVisibility(View.GONE);
        grpDeliverTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
        grpPayWay.setVisibility(View.GONE);
        // Shows the order amount as the amount paid, in the same format as the finished-order
        // screen.
        tvRealPay.setText("￥" + bean.getOrderAmount());
        btnLeft.setText("查看物流");
        btnRight.setText("确认收货");
        btnLeft.setOnClickListener(v -> startActivity(new Intent(this, ExpressSelectActivity.class)
                .putExtra("orderId", bean.getOrderId())));
        // Receipt is confirmed only through the dialog's sure button; the cancel button just
        // dismisses the dialog.
        btnRight.setOnClickListener(v -> {
            RxDialogSureCancel dialog = new RxDialogSureCancel(this);
            dialog.getTitleView().setVisibility(View.GONE);
            dialog.getContentView().setText("是否确认收货？");
            dialog.getCancelView().setOnClickListener(view -> dialog.cancel());
            dialog.getSureView().setOnClickListener(view -> {
                receiveOrder(bean.getOrderId());
                dialog.cancel();
                // finish follows receiveOrder directly. The unpaid screen's cancel flow differs:
                // it finishes only in its success callback.
                finish();
            });
            dialog.show();
        });
    }
}
