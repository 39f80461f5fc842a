/*
 * Fills the shared order detail screen for a closed order. The header reads as closed, and the
 * time, payment and amount rows are hidden. The one remaining bottom button deletes the order
 * after the user confirms in a dialog.
 */
package com.peldetec.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Base.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;

/**
 * 交易关闭的订单详情：删除订单
 */
public class OrderDetailValidActivity extends BaseOrderDetailActivity {

    @Override
    protected void initHeaderView(View view) {
        ((TextView) LayoutInflater.from(this).inflate(R.layout.header_order_detail, (ViewGroup) view)
                .findViewById(R.id.tv_order_status)).setText("交易关闭");
    }

    @Override
    protected void handleOrders(OrderDetail.OrderBean bean) {
        grpPayTime.setVisibility(View.GONE);
        grpDeliverTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
        grpPayWay.setVisibility(View.GONE);
        grpRealPay.setVisibility(View.GONE);
        btnLeft.setText("删除订单");
        btnRight.setVisibility(View.GONE);
        // The listener is set inside handleOrders, so each call replaces it, and a click deletes
        // the order from the bean of the latest call.
        btnLeft.setOnClickListener(v -> {
            RxDialogSureCancel dialog = new RxDialogSureCancel(this);
            dialog.getTitleView().setVisibility(View.GONE);
            dialog.getContentView().setText("亲，您确定要删除订单吗？");
            dialog.getCancelView().setOnClickListener(view -> dialog.cancel());
            // deleteOrder runs before the dialog closes; the cancel button only closes it.
            dialog.getSureView().setOnClickListener(view -> {
                deleteOrder(bean.getOrderId());
                dialog.cancel();
            });
            dialog.show();
        });
    }
}
