/*
 * Lists orders that are paid but not yet shipped, which getOrderType tells BaseOrderFragment is
 * status 2. updateOrder keeps the data it is given and passes it to the adapter, and a row click
 * opens the paid-order detail by order id.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;

import com.peldetec.shop.Adapter.OrderNotSendAdapter;
import com.peldetec.shop.Base.BaseOrderFragment;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.OrderDetailPayedActivity;

import java.util.List;

/**
 * 待发货: paid orders (status 2). The adapter hides the button bar; a row opens the paid detail.
 */
public class OrderNotSendFragment extends BaseOrderFragment {

    private OrderNotSendAdapter adapter;
    /**
     * Holds the list the adapter shows, so the clicked position indexes it directly. It is null
     * until updateOrder runs.
     */
    private List<OrderListNew.OrderInfoListBean.ListBean> list;

    @Override
    protected void initView() {
        super.initView();
        adapter = new OrderNotSendAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(i -> startActivity(new Intent(getActivity(), OrderDetailPayedActivity.class)
                .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId())));
    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> data) {
        list = data;
        adapter.updata(data);
    }

    @Override
    protected int getOrderType() {
        return 2;
    }
}
