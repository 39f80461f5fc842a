/*
 * Lists order items with a review button for each. Every row shows the product's name, image,
 * atoshi and power values, price, quantity and attribute. The item's evaluate status sets the
 * button's label and visibility. upData replaces the list and redraws. A button click reports the
 * row position to OnRemarkClick, together with whether that row's status called for a follow-up
 * review.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import java.util.List;

public class RemarkSelectAdapter extends BaseAdapter<String, RemarkSelectAdapter.TraceViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Null until upData is called, which getItemCount treats as an empty list.
     */
    private List<OrderItem.ListBean> mList;

    /**
     * Optional click receiver. Clicks are ignored while it is null.
     */
    private OnRemarkClick onRemarkClick;

    public RemarkSelectAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's list itself, not a copy, then redraws every row.
     */
    public void upData(List<OrderItem.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public TraceViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_remark_select, parent, false);
        return new TraceViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(TraceViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getProductName());
        Glide.with(mContext).load(mList.get(position).getProductImg()).into(holder.ivCover);
        holder.tvAtoshi.setText(mList.get(position).getItemGivenAtoshi());
        holder.tvPower.setText(mList.get(position).getItemGivenCalculate());
        // Price and quantity get literal prefixes. A sku price of 19.9 and a quantity of 2 show as
        // ￥19.9 and x2.
        holder.tvPrice.setText("￥" + mList.get(position).getSkuPrice());
        holder.tvNumber.setText("x" + mList.get(position).getProductNum());
        holder.tvAttr.setText(mList.get(position).getProductAttrValue());
        //评价和追评
        int status = mList.get(position).getEvaluateStatus();

        // Status 8 shows a 评价 button and 9 shows 追评. Every other status hides the button, which
        // must be done explicitly because holders are reused.
        if (status == 8) {
            holder.btnRemark.setVisibility(View.VISIBLE);
            holder.btnRemark.setText("评价");
        } else if (status == 9) {
            holder.btnRemark.setVisibility(View.VISIBLE);
            holder.btnRemark.setText("追评");
        } else {
            holder.btnRemark.setVisibility(View.GONE);
        }

        // The lambda captures this bind's position and status. Status 9 reports isAdditional as
        // true; 8 reports false.
        holder.btnRemark.setOnClickListener(v -> {
            if (onRemarkClick != null) {
                onRemarkClick.onRemarkClick(position, status==9);
            }
        });
    }

    public void setOnRemarkClickListener(OnRemarkClick onRemarkClick) {
        this.onRemarkClick = onRemarkClick;
    }


    public interface OnRemarkClick {
        /**
         * postition is the adapter row index captured when the row was bound. isAdditional
         * distinguishes a follow-up review from a first review.
         */
        void onRemarkClick(int postition, boolean isAdditional);
    }

    public class TraceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_return_atoshi)
        TextView tvAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvPower;
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.btn_remark)
        Button btnRemark;

        public TraceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(TraceViewHolder.this, itemView);
        }
    }
}
