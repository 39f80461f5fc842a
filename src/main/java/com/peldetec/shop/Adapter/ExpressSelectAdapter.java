/*
 * Lists order items, each with a product name, an image loaded by Glide and an express button.
 * upData swaps in a new list and redraws. Each bind attaches a new listener to the button, and
 * that listener reports the row's position to the OnExpressClick set through
 * setOnExpressClickListener, when one is set.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.R;

import java.util.List;

public class ExpressSelectAdapter extends BaseAdapter<String, ExpressSelectAdapter.TraceViewHolder> {
    private List<OrderItem.ListBean> list;
    private LayoutInflater inflater;
    private OnExpressClick onExpressClick;
    private Context mContext;

    public ExpressSelectAdapter(Context context) {
        mContext=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list reference. A null list yields zero rows through getItemCount.
     */
    public void upData(List<OrderItem.ListBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    @Override
    public TraceViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new TraceViewHolder(inflater.inflate(R.layout.item_express_select,parent,false));
    }

    @Override
    protected void onBindDataViewHolder(TraceViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getProductName());
        // Glide loads the image asynchronously, so it may appear after the row is drawn.
        Glide.with(mContext).load(list.get(position).getProductImg()).into(holder.ivProduct);
        // The lambda captures the position from bind time and replaces any listener left on a
        // recycled holder. With no listener registered, a tap does nothing.
        holder.btnExpress.setOnClickListener(v -> {
            if (onExpressClick != null) {
                onExpressClick.onExpressClick(position);
            }
        });
    }

    public void setOnExpressClickListener(ExpressSelectAdapter.OnExpressClick onTraceClick){
        this.onExpressClick=onTraceClick;
    }
    /**
     * Callback for the express button, where position is the adapter index of the tapped row.
     */
    public interface OnExpressClick{
        void onExpressClick(int position);
    }

    public class TraceViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.btn_express)
        Button btnExpress;

        public TraceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
