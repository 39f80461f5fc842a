/*
 * Lists the items of an order detail in a RecyclerView, with one item_order_multi row per item.
 * updata swaps in a new item list and redraws. Binding copies each item's image, SKU price, count,
 * name, given calculate and atoshi values and attribute text into its row. Tapping a row passes
 * the item's product id to the listener set through setOpenProductListener, if one is set.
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
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import java.util.List;

public class OrderCommodityV2Adapter extends BaseAdapter<String, OrderCommodityV2Adapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<OrderDetail.OrderBean.OrderItemListBean> orderItemsList;
    private OnOpenProduct onOpenProduct;

    public OrderCommodityV2Adapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show only after another
     * notify. A null list yields no rows.
     */
    public void updata(List<OrderDetail.OrderBean.OrderItemListBean> orderItemsList) {
        this.orderItemsList = orderItemsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderItemsList == null ? 0 : orderItemsList.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_multi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(orderItemsList.get(position).getProductImg())
                .into(holder.ivCover);
        holder.tvPrice.setText("￥" + orderItemsList.get(position).getSkuPrice());
        // The count gets an "x" prefix, so a count of 3 shows as "x3".
        holder.tvNumber.setText("x" + orderItemsList.get(position).getProductNum());
        holder.tvName.setText(orderItemsList.get(position).getProductName());
        holder.tvReturnPower.setText(orderItemsList.get(position).getItemGivenCalculate() + "");
        holder.tvReturnAtoshi.setText(orderItemsList.get(position).getItemGivenAtoshi() + "");
        holder.tvAttr.setText(orderItemsList.get(position).getProductAttrValue());
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still works. The lambda keeps this bind's position to pick the item.
        holder.itemView.setOnClickListener(view -> {
            if(onOpenProduct != null){
                onOpenProduct.openProduct(orderItemsList.get(position).getProductId());
            }
        });
    }

    /**
     * Passing null turns tap handling off, because the click handler checks for null.
     */
    public void setOpenProductListener(OnOpenProduct onOpenProduct){
        this.onOpenProduct = onOpenProduct;
    }

    public interface OnOpenProduct{
        void openProduct(int productId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
