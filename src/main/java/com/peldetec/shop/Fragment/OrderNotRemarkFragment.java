/*
 * Lists the orders waiting for a review, which getOrderType tells BaseOrderFragment is status 8.
 * BaseOrderFragment hands the orders to updateOrder, which keeps that list and gives it to the
 * adapter, so the row index in every click callback points straight into the kept list. A row
 * opens the finished-order detail. The left button opens parcel tracking and the right button
 * opens review writing. Each button first opens a picker screen keyed by order id when the order
 * has more than one item.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;

import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderNotRemarkAdapter;
import com.peldetec.shop.Base.BaseOrderFragment;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.ExpressActivity;
import com.peldetec.shop.ExpressSelectActivity;
import com.peldetec.shop.OrderDetailFinishActivity;
import com.peldetec.shop.RemarkSelectActivity;
import com.peldetec.shop.RemarkWriteActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 待评价: received orders (status 8). Left button tracks the parcel, right button writes a review.
 */
public class OrderNotRemarkFragment extends BaseOrderFragment {

    private OrderNotRemarkAdapter adapter;
    /**
     * The same list last given to the adapter, so click positions match orders. It stays null
     * until updateOrder first runs, and every listener below reads it.
     */
    private List<OrderListNew.OrderInfoListBean.ListBean> list;

    @Override
    protected void initView() {
        super.initView();
        adapter = new OrderNotRemarkAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(i -> startActivity(new Intent(getActivity(), OrderDetailFinishActivity.class)
                .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId())));
        adapter.setOnOperaterBarClickListener(new BaseOrderAdapter.OnOperaterBarClick() {
            @Override
            public void onLeftClick(int i) {
                // With two or more items the user first picks which parcel to follow, so only the
                // order id is sent. With one item, tracking opens at once for that item's id, read
                // from index 0.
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
                // Several items: pick the one to review first.
                if (list.get(i).getOrderItems().size() > 1) {
                    // Several items send only the order id. The picker screen then decides which
                    // item gets reviewed.
                    startActivity(new Intent(getActivity(), RemarkSelectActivity.class)
                            .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId()));
                } else {
                    // The single-item branch sends the whole item list, cast to Serializable,
                    // together with the order object. The list object at runtime must therefore
                    // really be serializable for putExtra to accept it.
                    startActivity(new Intent(getActivity(), RemarkWriteActivity.class)
                            .putExtra("orderItem", (Serializable) list.get(i).getOrderItems())
                            .putExtra("order", list.get(i).getTransactionOrder()));
                }
            }
        });
    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> data) {
        // Stores the reference before refreshing the adapter, so positions from later clicks
        // resolve against exactly this data.
        list = data;
        adapter.updata(data);
    }

    @Override
    protected int getOrderType() {
        return 8;
    }
}
