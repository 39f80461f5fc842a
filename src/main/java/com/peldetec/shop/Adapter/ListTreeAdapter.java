package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.View.ListTree;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over the visible (flattened) nodes of a ListTree. Each row is a horizontal
 * container: an expand arrow, then the node's layout, which the subclass inflates into the
 * container in onCreateNodeView (view type = the node's layout id). A payload list starting with
 * true only turns the arrow; other payloads and full binds go to onBindNodeViewHolder.
 */
public abstract class ListTreeAdapter<VH extends ListTreeAdapter.ListTreeViewHolder> extends RecyclerView.Adapter<VH> {
    protected ListTree tree;
    protected Context context;

    public ListTreeAdapter(ListTree tree, Context context) {
        this.tree = tree;
        this.context = context;
    }

    protected abstract VH onCreateNodeView(ViewGroup parent, int layoutResId);

    protected abstract void onBindNodeViewHolder(VH holder, int position, List<Object> payloads);

    @Override
    public int getItemViewType(int position) {
        return tree.getNodeByPlaneIndex(position).getLayoutResId();
    }

    @Override
    public int getItemCount() {
        return tree.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setGravity(Gravity.CENTER_VERTICAL);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.ic_media_play);
        container.addView(arrow);
        VH holder = onCreateNodeView(container, viewType);
        holder.initView(viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        holder.arrowIcon.setRotation(tree.getNodeByPlaneIndex(position).isExpand() ? 90 : 0);
        if (payloads.isEmpty() || !Boolean.TRUE.equals(((List) payloads.get(0)).get(0))) {
            onBindNodeViewHolder(holder, position, payloads);
        }
    }

    /**
     * Called after the children of a collapsed node were added: expands it and inserts their rows.
     */
    public void notifyTreeItemInserted(ListTree.TreeNode parent, ListTree.TreeNode lastChild, ArrayList<Boolean> payloads) {
        int planeIndex = tree.getNodePlaneIndex(parent);
        int childNum = tree.expandNode(planeIndex);
        notifyItemChanged(planeIndex, payloads);
        notifyItemRangeInserted(planeIndex + 1, childNum);
    }

    public abstract static class ListTreeViewHolder extends RecyclerView.ViewHolder {
        protected ImageView arrowIcon;

        public ListTreeViewHolder(View itemView) {
            super(itemView);
            arrowIcon = (ImageView) ((ViewGroup) itemView).getChildAt(0);
        }

        public abstract void initView(int layoutResId);
    }
}
