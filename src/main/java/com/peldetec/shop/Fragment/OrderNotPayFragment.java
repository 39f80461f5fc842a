/*
 * Shows unpaid orders (type 1) in the recycler that BaseOrderFragment's initView prepares. The
 * base class delivers each order list through updateOrder, which keeps it in list so that a row
 * index from the adapter resolves to an order id. Cancelling goes through a confirmation dialog
 * before cancelOrder is called.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.view.View;

import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderNotPayAdapter;
import com.peldetec.shop.Base.BaseOrderFragment;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.OrderDetailNotPayActivity;

import java.util.List;

/**
 * 待付款: orders with status 1. Left button cancels the order, right button and row open the
 * payment detail.
 */
public class OrderNotPayFragment extends BaseOrderFragment {

    private OrderNotPayAdapter adapter;
    private List<OrderListNew.OrderInfoListBean.ListBean> list;

    @Override
    protected void initView() {
        // Must run before the adapter is attached, since the base initView prepares recycler.
        super.initView();
        adapter = new OrderNotPayAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(i -> toDetail(i));
        adapter.setOnOperaterBarClickListener(new BaseOrderAdapter.OnOperaterBarClick() {
            @Override
            public void onLeftClick(int i) {
                RxDialogSureCancel dialog = new RxDialogSureCancel(getActivity());
                dialog.getTitleView().setVisibility(View.GONE);
                dialog.getContentView().setText("亲，您确定要取消订单吗？");
                dialog.getSureView().setOnClickListener(view -> {
                    // The order id is read at tap time, so it comes from the latest list passed to
                    // updateOrder.
                    cancelOrder(list.get(i).getTransactionOrder().getOrderId());
                    dialog.cancel();
                });
                dialog.getCancelView().setOnClickListener(view -> dialog.cancel());
                dialog.show();
            }

            @Override
            public void onRightClick(int i) {
                toDetail(i);
            }
        });
    }

    private void toDetail(int i) {
        startActivity(new Intent(getActivity(), OrderDetailNotPayActivity.class).putExtra("orderId", list.get(i).getTransactionOrder().getOrderId()));
    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> data) {
        // Kept alongside the adapter's copy, and adapter indexes are looked up here, so both must
        // receive the same list.
        list = data;
        adapter.updata(data);
    }

    @Override
    protected int getOrderType() {
        return 1;
    }
}
