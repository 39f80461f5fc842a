/*
 * Puts orders in the inherited recycler via an OrderNotPayAdapter, with order type 1. updateOrder
 * passes each list from the base class to the adapter unchanged.
 */
package com.peldetec.shop.Fragment;

import com.peldetec.shop.Adapter.OrderNotPayAdapter;
import com.peldetec.shop.Base.BaseOrderFragment;
import com.peldetec.shop.Bean.OrderListNew;

import java.util.List;

/**
 * 待评价-有图
 */
public class RemarkPicsFragment extends BaseOrderFragment {

    private OrderNotPayAdapter adapter;

    @Override
    protected void initView() {
        // Calls the base initView before attaching the adapter to recycler.
        super.initView();
        adapter = new OrderNotPayAdapter(getActivity());
        recycler.setAdapter(adapter);
    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> orderInfoList) {
        adapter.updata(orderInfoList);

    }

    @Override
    protected int getOrderType() {
        return 1;
    }
}
