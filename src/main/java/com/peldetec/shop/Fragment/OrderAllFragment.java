/*
 * Lists orders of every status and turns taps on a row, or on its left and right action buttons,
 * into screens or confirm dialogs chosen by the order's status code. The recycler and the
 * cancelOrder, deleteOrder and receiveOrder calls come from BaseOrderFragment. updateOrder stores
 * incoming data in list and passes the same list to the adapter, so each click position indexes
 * the row the user sees. Where an action covers several order items, a picker screen is opened;
 * with one item the item-level screen opens directly.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.view.View;

import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderAllAdapter;
import com.peldetec.shop.Base.BaseOrderFragment;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.ExpressActivity;
import com.peldetec.shop.ExpressSelectActivity;
import com.peldetec.shop.OrderDetailFinishActivity;
import com.peldetec.shop.OrderDetailNotPayActivity;
import com.peldetec.shop.OrderDetailNotReceiveActivity;
import com.peldetec.shop.OrderDetailPayedActivity;
import com.peldetec.shop.OrderDetailValidActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.RemarkSelectActivity;
import com.peldetec.shop.RemarkWriteActivity;

import java.io.Serializable;
import java.util.List;

public class OrderAllFragment extends BaseOrderFragment{

    private OrderAllAdapter adapter;
    /**
     * The rows last passed to the adapter; all click callbacks read orders from it by position.
     */
    private List<OrderListNew.OrderInfoListBean.ListBean> list;

    @Override
    protected void initView() {
        super.initView();
        adapter = new OrderAllAdapter(getActivity());
        recycler.setAdapter(adapter);
        // Picks a detail screen from the status code, then passes the order id. Example: status 8,
        // 9 or 10 opens the finished-order screen; any status not listed, such as 5, takes the
        // default branch, which shares case 1's screen.
        adapter.setOnItemClickListener(i -> {
            Intent detailActivity;
            switch (list.get(i).getTransactionOrder().getOrderStatus()) {
                default:
                case 1:
                    detailActivity = new Intent(getActivity(), OrderDetailNotPayActivity.class);
                    break;
                case 2:
                    detailActivity = new Intent(getActivity(), OrderDetailPayedActivity.class);
                    break;
                case 7:
                    detailActivity = new Intent(getActivity(), OrderDetailNotReceiveActivity.class);
                    break;
                case 3:
                    detailActivity = new Intent(getActivity(), OrderDetailValidActivity.class);
                    break;
                case 8:
                case 9:
                case 10:
                    detailActivity = new Intent(getActivity(), OrderDetailFinishActivity.class);
                    break;
            }
            detailActivity.putExtra("orderId",list.get(i).getTransactionOrder().getOrderId());
            startActivity(detailActivity);
        });

        adapter.setOnOperaterBarClickListener(new BaseOrderAdapter.OnOperaterBarClick() {
            @Override
            public void onLeftClick(int i) {
                // Status 1 asks to cancel, 3 asks to delete, and 7 to 10 open shipping info; any
                // other status does nothing.
                switch (list.get(i).getTransactionOrder().getOrderStatus()) {
                    case 1: // 取消订单
                        RxDialogSureCancel cancelCancel = new RxDialogSureCancel(getActivity());
                        cancelCancel.getTitleView().setVisibility(View.GONE);
                        // The three dialogs in this listener share the same red styling and a
                        // cancel button that only closes them.
                        cancelCancel.getSureView().setBackground(getContext().getDrawable(R.drawable.btn_round_red_solid));
                        cancelCancel.getCancelView().setTextColor(getContext().getResources().getColor(R.color.color_f93b01));
                        cancelCancel.getCancelView().setBackground(getContext().getDrawable(R.drawable.btn_round_red_empty));
                        cancelCancel.getCancelView().setOnClickListener(view -> cancelCancel.cancel());
                        cancelCancel.show();
                        cancelCancel.getContentView().setText("亲，您确定要取消订单吗？");
                        cancelCancel.getSureView().setOnClickListener(view -> {
                            // Confirming sends the cancel request for this row's order and then
                            // closes the dialog.
                            cancelOrder(list.get(i).getTransactionOrder().getOrderId());
                            cancelCancel.cancel();
                        });

                        break;
                    case 3: // 删除
                        // 删除弹窗
                        RxDialogSureCancel cancelDelete = new RxDialogSureCancel(getActivity());
                        cancelDelete.getTitleView().setVisibility(View.GONE);
                        cancelDelete.getSureView().setBackground(getContext().getDrawable(R.drawable.btn_round_red_solid));
                        cancelDelete.getCancelView().setTextColor(getContext().getResources().getColor(R.color.color_f93b01));
                        cancelDelete.getCancelView().setBackground(getContext().getDrawable(R.drawable.btn_round_red_empty));
                        cancelDelete.getCancelView().setOnClickListener(view -> cancelDelete.cancel());
                        cancelDelete.show();
                        cancelDelete.getContentView().setText("亲，您确定要删除订单吗？");
                        cancelDelete.getSureView().setOnClickListener(view -> {
                            deleteOrder(list.get(i).getTransactionOrder().getOrderId());
                            cancelDelete.cancel();
                        });

                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        // With more than one item the user first picks which item's shipping to
                        // view by order id; otherwise the only item's id goes straight to the
                        // shipping screen. With exactly one item, get(0) is that item.
                        if (list.get(i).getOrderItems().size()>1) {
                            startActivity(new Intent(getActivity(), ExpressSelectActivity.class)
                                    .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId()));
                        } else {
                            startActivity(new Intent(getActivity(), ExpressActivity.class)
                                    .putExtra("orderItemId",list.get(i).getOrderItems().get(0).getNewOrderItem().getNewOrderItemId()));
                        }

                        break;
                }
            }

            @Override
            public void onRightClick(int i) {
                // Status 1 opens the unpaid-order detail, 7 asks to confirm receipt, 8 and 9 open
                // reviewing; every other status, 10 included, does nothing.
                switch (list.get(i).getTransactionOrder().getOrderStatus()) {
                    case 1:
                        startActivity(new Intent(getActivity(), OrderDetailNotPayActivity.class).putExtra("orderId",list.get(i).getTransactionOrder().getOrderId()));
                        break;
                    case 7: // 确认收货
                        // 收货弹窗
                        RxDialogSureCancel cancelReceipt = new RxDialogSureCancel(getActivity());
                        cancelReceipt.getTitleView().setVisibility(View.GONE);
                        cancelReceipt.getSureView().setBackground(getContext().getDrawable(R.drawable.btn_round_red_solid));
                        cancelReceipt.getCancelView().setTextColor(getContext().getResources().getColor(R.color.color_f93b01));
                        cancelReceipt.getCancelView().setBackground(getContext().getDrawable(R.drawable.btn_round_red_empty));
                        cancelReceipt.getContentView().setText("是否确认收货？");
                        cancelReceipt.getSureView().setOnClickListener(view -> {
                            // Confirming sends the receipt request for this order, then closes the
                            // dialog.
                            receiveOrder(list.get(i).getTransactionOrder().getOrderId());
                            cancelReceipt.cancel();
                        });

                        cancelReceipt.getCancelView().setOnClickListener(view -> cancelReceipt.cancel());
                        cancelReceipt.show();
                        break;
                    case 8:
                    case 9:
                        // 弹出商品列表
                        if (list.get(i).getOrderItems().size()>1) {
                            startActivity(new Intent(getActivity(), RemarkSelectActivity.class)
                                    .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId()));
                        } else {
                            // 进入评论页面
                            startActivity(new Intent(getActivity(), RemarkWriteActivity.class)
                                    .putExtra("orderItem", (Serializable) list.get(i).getOrderItems())
                                    .putExtra("order", list.get(i).getTransactionOrder()));
                        }
                        break;
                }
            }
        });
    }

    /**
     * -1 is the order type this fragment reports to BaseOrderFragment.
     */
    @Override
    protected int getOrderType() {
        return -1;
    }

    /**
     * Keeps the same list reference the adapter receives, with no copy, so positions stay aligned
     * between clicks and display.
     */
    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> data) {
        list = data;
        adapter.updata(data);
    }

}
