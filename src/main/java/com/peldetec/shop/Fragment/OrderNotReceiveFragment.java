/*
 * Lists shipped orders (type 7) in the recycler that BaseOrderFragment's initView prepares.
 * updateOrder stores each delivered list so that row indexes from the adapter resolve to orders. A
 * row tap opens the pending-receipt detail by order id. Tracking picks a screen by item count, and
 * confirming receipt goes through a dialog before receiveOrder is called.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.view.View;

import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderNotReceiveAdapter;
import com.peldetec.shop.Base.BaseOrderFragment;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.ExpressActivity;
import com.peldetec.shop.ExpressSelectActivity;
import com.peldetec.shop.OrderDetailNotReceiveActivity;

import java.util.List;

/**
 * 待收货: shipped orders (status 7). Left button tracks the parcel, right button confirms receipt.
 */
public class OrderNotReceiveFragment extends BaseOrderFragment {

    private OrderNotReceiveAdapter adapter;
    private List<OrderListNew.OrderInfoListBean.ListBean> list;

    @Override
    protected void initView() {
        // Must precede the adapter setup, because recycler is prepared by the base initView.
        super.initView();
        adapter = new OrderNotReceiveAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(i -> startActivity(new Intent(getActivity(), OrderDetailNotReceiveActivity.class)
                .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId())));
        adapter.setOnOperaterBarClickListener(new BaseOrderAdapter.OnOperaterBarClick() {
            @Override
            public void onLeftClick(int i) {
                // Several items: pick the one to track first.
                if (list.get(i).getOrderItems().size() > 1) {
                    startActivity(new Intent(getActivity(), ExpressSelectActivity.class)
                            .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId()));
                } else {
                    startActivity(new Intent(getActivity(), ExpressActivity.class)
                            .putExtra("orderItemId", list.get(i).getOrderItems().get(0).getNewOrderItem().getNewOrderItemId()));
                }
            }

            @Override
            public void onRightClick(int i) {
                RxDialogSureCancel dialog = new RxDialogSureCancel(getActivity());
                dialog.getTitleView().setVisibility(View.GONE);
                dialog.getContentView().setText("是否确认收货？");
                dialog.getSureView().setOnClickListener(view -> {
                    receiveOrder(list.get(i).getTransactionOrder().getOrderId());
                    // receiveOrder is requested before the dialog closes; the dialog's cancel only
                    // dismisses it.
                    dialog.cancel();
                });
                dialog.getCancelView().setOnClickListener(view -> dialog.cancel());
                dialog.show();
            }
        });
    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> data) {
        // The same list the adapter receives, so indexes from either stay aligned.
        list = data;
        adapter.updata(data);
    }

    @Override
    protected int getOrderType() {
        return 7;
    }
}
