/*
 * Shows the products of one order in a RecyclerView. updata takes an order record and its item
 * list. getItemViewType picks the single or the multi row layout for the whole list from the item
 * count, and onCreateDataViewHolder inflates the matching holder. onBindDataViewHolder fills the
 * row from the item's order-item record or from its new-order-item record, chosen by the order's
 * type. updata must run before rows are bound, because binding reads orderInfo.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import java.util.List;

public class OrderCommodityAdapter extends BaseAdapter<String, RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Items of the current order. The list is null until updata runs, and getItemCount then
     * reports 0.
     */
    private List<OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean> orderItemsList;
    private OrderListNew.OrderInfoListBean.ListBean orderInfo;
    /**
     * Holds the last view type returned: 1 for the multi layout, 2 for the single one.
     * getItemViewType recomputes it on every call, so the starting value is always overwritten
     * before it is returned.
     */
    private int ismulti = 2;

    public OrderCommodityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
    /**
     * Stores the order and its item list, then redraws every row. orderInfo must not be null,
     * since getOrderItems is called on it directly.
     */
    public void updata(OrderListNew.OrderInfoListBean.ListBean orderInfo) {
        this.orderInfo = orderInfo;
        orderItemsList = orderInfo.getOrderItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list size and never on position, so every row of one order
        // gets the same layout. Example: 3 items give type 1 and multi rows, while 1 item gives
        // type 2 and a single row.
        if (orderItemsList != null && orderItemsList.size() > 1)
            ismulti = 1;
        else
            ismulti = 2;
        return ismulti;
    }

    @Override
    public int getItemCount() {
        return orderItemsList == null ? 0 : orderItemsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the single layout, which covers the two values
        // getItemViewType returns.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_order_multi, parent, false);
            return new MultiHolder(view);
        } else {
            View view1 = inflater.inflate(R.layout.item_order_single, parent, false);
            return new SingleHolder(view1);
        }

    }

    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Order type 1 reads getOrderItem() and hides the attribute text. Any other type reads
        // getNewOrderItem() and shows that text. Both branches set the tvAttr visibility on every
        // bind because holders are reused, and a GONE left by an earlier bind would otherwise
        // stay.
        if (orderInfo.getTransactionOrder().getOrderType() == 1) {
            if (holder instanceof SingleHolder) {
                ((SingleHolder) holder).tvAttr.setVisibility(View.GONE);
                // The single row shows order-level values, the order time and the total order
                // amount, along with the product's image, name and count.
                Glide.with(context).load(orderItemsList.get(position).getProduct().getProductImg()).into(((SingleHolder) holder).ivCover);
                ((SingleHolder) holder).tvName.setText(orderItemsList.get(position).getProduct().getProductName());
                ((SingleHolder) holder).tvTime.setText(DateUtils.formatDate(orderInfo.getTransactionOrder().getOrderTimeStamp()));
                ((SingleHolder) holder).tvNumber.setText(String.valueOf(orderItemsList.get(position).getOrderItem().getProductNum()));
                ((SingleHolder) holder).tvPrice.setText("￥" + orderInfo.getTransactionOrder().getOrderAmount());
                ((SingleHolder) holder).tvReturnPower.setText(orderItemsList.get(position).getOrderItem().getItemCalculatePower() + "");
                ((SingleHolder) holder).tvReturnAtoshi.setText(orderItemsList.get(position).getOrderItem().getAwardAtoshiAmount() + "");
            } else if (holder instanceof MultiHolder) {
                // In this branch the multi row prices each item by its product's listed price, not
                // by the order total.
                Glide.with(context).load(orderItemsList.get(position).getProduct().getProductImg()).into(((MultiHolder) holder).ivCover);
                ((MultiHolder) holder).tvPrice.setText("￥" + orderItemsList.get(position).getProduct().getProductPrice());
                ((MultiHolder) holder).tvAttr.setVisibility(View.GONE);
                ((MultiHolder) holder).tvNumber.setText("x" + orderItemsList.get(position).getOrderItem().getProductNum());
                ((MultiHolder) holder).tvName.setText(orderItemsList.get(position).getProduct().getProductName() + "");
                ((MultiHolder) holder).tvReturnPower.setText(orderItemsList.get(position).getOrderItem().getItemCalculatePower() + "");
                ((MultiHolder) holder).tvReturnAtoshi.setText(orderItemsList.get(position).getOrderItem().getAwardAtoshiAmount() + "");
            }
        } else {
            // For other order types the count gets an "x" prefix (a count of 2 shows as "x2"), and
            // the returned calculate and atoshi values come from the given fields of the
            // new-order-item record.
            if (holder instanceof SingleHolder) {
                Glide.with(context).load(orderItemsList.get(position).getProduct().getProductImg()).into(((SingleHolder) holder).ivCover);
                ((SingleHolder) holder).tvName.setText(orderItemsList.get(position).getProduct().getProductName());
                ((SingleHolder) holder).tvTime.setText(DateUtils.formatDate(orderInfo.getTransactionOrder().getOrderTimeStamp()));
                ((SingleHolder) holder).tvNumber.setText("x" + orderItemsList.get(position).getNewOrderItem().getProductNum());
                ((SingleHolder) holder).tvPrice.setText("￥" + orderInfo.getTransactionOrder().getOrderAmount());
                ((SingleHolder) holder).tvReturnPower.setText(orderItemsList.get(position).getNewOrderItem().getItemGivenCalculate() + "");
                ((SingleHolder) holder).tvReturnAtoshi.setText(orderItemsList.get(position).getNewOrderItem().getItemGivenAtoshi() + "");
                ((SingleHolder) holder).tvAttr.setVisibility(View.VISIBLE);
                ((SingleHolder) holder).tvAttr.setText(orderItemsList.get(position).getNewOrderItem().getProductAttrValue());
            } else {
                // Only SingleHolder and MultiHolder are ever created, so any holder that is not
                // single is cast to MultiHolder here. Each item's price comes from its SKU price.
                Glide.with(context).load(orderItemsList.get(position).getProduct().getProductImg()).into(((MultiHolder) holder).ivCover);
                ((MultiHolder) holder).tvPrice.setText("￥" + orderItemsList.get(position).getNewOrderItem().getSkuPrice());
                ((MultiHolder) holder).tvNumber.setText("x" + orderItemsList.get(position).getNewOrderItem().getProductNum());
                ((MultiHolder) holder).tvName.setText(orderItemsList.get(position).getProduct().getProductName());
                ((MultiHolder) holder).tvReturnPower.setText(orderItemsList.get(position).getNewOrderItem().getItemGivenCalculate() + "");
                ((MultiHolder) holder).tvReturnAtoshi.setText(orderItemsList.get(position).getNewOrderItem().getItemGivenAtoshi() + "");
                ((MultiHolder) holder).tvAttr.setVisibility(View.VISIBLE);
                ((MultiHolder) holder).tvAttr.setText(orderItemsList.get(position).getNewOrderItem().getProductAttrValue());
            }
        }

    }

    /**
     * Holds the views of the one-item row. ButterKnife.bind fills the annotated fields through the
     * matching binding class, which assigns them directly, so the fields must stay visible to that
     * class.
     */
    class SingleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_return_atoshi)
        TextView tvReturnAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvReturnPower;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_express_company)
        TextView tvExpress;
        @BindView(R.id.tv_attr)
        TextView tvAttr;

        public SingleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of a row in a multi-item order. Construction fails if any annotated id is
     * missing from the inflated view.
     */
    class MultiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_return_atoshi)
        TextView tvReturnAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvReturnPower;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_attr)
        TextView tvAttr;

        public MultiHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
