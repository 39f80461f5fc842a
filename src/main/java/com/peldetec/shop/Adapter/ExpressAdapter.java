/*
 * Lists parcel-tracking steps from an Express list bean, one inflated row each, showing that
 * step's time and text. upData replaces the list reference and redraws every row, and a null list
 * shows no rows.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Express;
import com.peldetec.shop.R;

import java.util.List;

/**
 * Parcel trace of ExpressActivity: one row per logistics step, time above text.
 */
public class ExpressAdapter extends BaseAdapter<String, ExpressAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<Express.ListBean> list;

    public ExpressAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself; null is accepted and yields zero rows.
     */
    public void upData(List<Express.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds rows itself.
        return new ViewHolder(inflater.inflate(R.layout.item_express_trace, parent, false));
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Position is always below list.size() here, since getItemCount reports exactly that size.
        holder.tvTime.setText(list.get(position).getTime());
        holder.tvContent.setText(list.get(position).getText());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
