package com.peldetec.shop.Base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Utils.ItemClickHelper;

/**
 * RecyclerView adapter base: subclasses create and bind their holders; a listener set with
 * setOnItemClick gets taps on whole rows. T only names the row type and is not used here.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ItemClickHelper.OnItemClickListener onItemClickListener;

    public void setOnItemClick(ItemClickHelper.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Set before the subclass binds, so a row listener of its own replaces this one.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
        onBindDataViewHolder(holder, position);
    }

    public abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(VH holder, int position);
}
