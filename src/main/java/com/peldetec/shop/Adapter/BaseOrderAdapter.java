/*
 * Abstract RecyclerView adapter that shows one card per order: order number, a nested list of its
 * items, item count, award figure, total amount, and a pair of action buttons. Callers pass data
 * to updata, which replaces the list and redraws everything; getItemCount follows that list. Each
 * view holder owns one OrderCommodityAdapter for its nested list, and every bind pushes that row's
 * order into it. Taps on the row, on a nested item, or on either button are reported by order
 * position to the listeners given through setOnItemClickListener and
 * setOnOperaterBarClickListener; either listener may be unset.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.R;

import java.util.List;

public abstract class BaseOrderAdapter extends BaseAdapter<String, BaseOrderAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so later changes to the caller's list show only after another
     * updata or notify call; null until the first updata.
     */
    public List<OrderListNew.OrderInfoListBean.ListBean> list;
    private OnClick onClick;
    private OnOperaterBarClick onOperaterBarClick;

    private LayoutInflater inflater;
    private Context context;

    public BaseOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<OrderListNew.OrderInfoListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = inflater.inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // All listeners are installed again on every bind so a recycled holder reports its current
        // position; the nested item's own index position1 is ignored and the order's position is
        // reported instead.
        holder.adapter.setOnItemClick((view, position1) -> {
            if (onClick != null)
                onClick.onItemClick(position);
        });
        holder.itemView.setOnClickListener(view -> {
            if (onClick != null)
                onClick.onItemClick(position);
        });
        holder.btnLeft.setOnClickListener(view -> {
            if (onOperaterBarClick != null)
                onOperaterBarClick.onLeftClick(position);
        });
        holder.btnRight.setOnClickListener(view -> {
            if (onOperaterBarClick != null)
                onOperaterBarClick.onRightClick(position);
        });
        // position must be within list; each text is built from the order bean at that position,
        // with a fixed label around the value.
        holder.tvOrderId.setText("订单编号：" + list.get(position).getTransactionOrder().getOrderId());
        holder.adapter.updata(list.get(position));
        // The count is the size of the order's item list, so an order with 3 entries shows 3.
        holder.tvAllNumber.setText("共计" + list.get(position).getOrderItems().size() + "件商品");
        holder.tvAtosNumber.setText(list.get(position).getTransactionOrder().getTotalAtoshiAward());
        // The amount is joined after the currency sign exactly as the bean returns it, with no
        // rounding or formatting.
        holder.tvAllPrice.setText("￥" + list.get(position).getTransactionOrder().getOrderAmount());
    }

    /**
     * Inner, non-static class so its constructor can reach the adapter's context to build the
     * nested adapter and layout manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderId)
        TextView tvOrderId;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.tv_allNumber)
        TextView tvAllNumber;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.tv_allPrice)
        TextView tvAllPrice;
        @BindView(R.id.tv_atosNumber)
        TextView tvAtosNumber;
        @BindView(R.id.bottom_bar)
        public LinearLayout bottomBar;
        @BindView(R.id.operateBar)
        public ConstraintLayout operateBar;
        @BindView(R.id.btn_left)
        public Button btnLeft;
        @BindView(R.id.btn_right)
        public Button btnRight;

        /**
         * Created once per holder and reused across binds; onBindDataViewHolder only swaps its
         * data.
         */
        private OrderCommodityAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            // Binding must come before setRecycler because recycler is null until ButterKnife
            // fills it.
            ButterKnife.bind(this, view);
            adapter = new OrderCommodityAdapter(context);
            setRecycler();
        }

        private void setRecycler() {
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setAdapter(adapter);
        }
    }


    /**
     * Receives the order position for a tap on the row or on any of its nested items.
     */
    public interface OnClick {
        void onItemClick(int position);

    }

    public void setOnItemClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the order position for a tap on the left or the right action button.
     */
    public interface OnOperaterBarClick {
        void onLeftClick(int position);

        void onRightClick(int position);
    }

    public void setOnOperaterBarClickListener(OnOperaterBarClick onOperaterBarClick) {
        this.onOperaterBarClick = onOperaterBarClick;
    }
}
