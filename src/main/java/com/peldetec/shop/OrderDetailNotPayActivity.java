/*
 * Unpaid-order screen built on BaseOrderDetailActivity. It shows a "待付款" header, hides the time,
 * pay method and amount-paid rows, and offers cancel and pay buttons. Cancel asks for
 * confirmation, calls the cancelOrder API, posts "ORDER_CANCEL" on EventBus and closes the screen.
 * Pay opens PayWayForAtoshiActivity with the order id, amount, user id and type "shop".
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 待付款订单详情：取消订单、去支付
 */
public class OrderDetailNotPayActivity extends BaseOrderDetailActivity {

    @Override
    protected void initHeaderView(View view) {
        ((TextView) LayoutInflater.from(this).inflate(R.layout.header_order_detail, (ViewGroup) view)
                .findViewById(R.id.tv_order_status)).setText("待付款");
    }

    @Override
    protected void handleOrders(OrderDetail.OrderBean bean) {
        grpPayTime.setVisibility(View.GONE);
        grpDeliverTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
        grpPayWay.setVisibility(View.GONE);
        // Unlike the shipped and finished screens, this one also hides the amount-paid row.
        grpRealPay.setVisibility(View.GONE);
        btnLeft.setText("取消订单");
        btnRight.setText("去支付");
        btnLeft.setOnClickListener(v -> {
            RxDialogSureCancel dialog = new RxDialogSureCancel(this);
            dialog.getTitleView().setVisibility(View.GONE);
            dialog.getContentView().setText("亲，您确定要取消订单吗？");
            dialog.getCancelView().setOnClickListener(view -> dialog.cancel());
            // cancelOrder only sends the request, so the dialog closes at once while the result
            // arrives later.
            dialog.getSureView().setOnClickListener(view -> {
                cancelOrder(bean.getOrderId());
                dialog.cancel();
            });
            dialog.show();
        });
        btnRight.setOnClickListener(v -> startActivity(new Intent(this, PayWayForAtoshiActivity.class)
                .putExtra("type", "shop")
                .putExtra("orderId", bean.getOrderId())
                .putExtra("price", bean.getOrderAmount())
                .putExtra("userId", PrefTool.getString("userid"))));
    }

    private void cancelOrder(String orderId) {
        // Builds {"orderId":"<id>"}, with the id placed between quotes as a JSON string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");
        GlobalLication.getlication().getApi().cancelOrder(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // Subscribers are told of the cancellation. finish runs only in this
                        // success callback, so a failed request leaves this screen open.
                        EventBus.getDefault().post("ORDER_CANCEL");
                        finish();
                    }
                });
    }
}
