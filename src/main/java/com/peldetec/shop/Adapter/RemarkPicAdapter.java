/*
 * Shows the pictures attached to a remark, with a fixed upload tile at position 0 and the pictures
 * from pics after it. updata sets the list. getItemCount adds one for the tile, and the bind step
 * shifts positions back by one to index pics. Delete taps go to the listener set through
 * setOnDelPicListener.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.R;

import java.util.List;

public class RemarkPicAdapter extends BaseAdapter<String, RemarkPicAdapter.Holder> {

    private LayoutInflater inflater;
    private Context context;
    private List<String> pics;
    private OnDelPic onDelPic;

    public RemarkPicAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    // One extra item in front for the upload button
    @Override
    public int getItemCount() {
        // Even with no pictures the upload tile keeps one item, and three pictures give four
        // items.
        if (pics == null || pics.size() == 0) {
            return 1;
        }
        return pics.size() + 1;
    }

    @Override
    public Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_remark_pic, parent, false);

        return new Holder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(Holder holder, final int position) {
        // Position 0 is always the upload tile, shown with the shangchuan image and its delete
        // icon hidden.
        if (position == 0) {
            holder.ivRemark.setImageResource(R.mipmap.shangchuan);
            holder.ivDel.setVisibility(View.GONE);
        } else {
            // Other positions read pics at position minus one, so position 1 shows the first
            // picture.
            Glide.with(context).load(pics.get(position - 1)).into(holder.ivRemark);
            holder.ivDel.setVisibility(View.VISIBLE);
        }

        // The listener receives the adapter position, which counts the tile, so the first picture
        // is reported as 1. The click is attached on the tile too, but there its icon is hidden.
        holder.ivDel.setOnClickListener(v -> {
            if (onDelPic != null) {
                onDelPic.delPic(position);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_remark)
        ImageView ivRemark;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Can be set at any time, because each click reads the field when it fires. A null listener
     * makes delete taps do nothing.
     */
    public void setOnDelPicListener(OnDelPic onDelPic) {
        this.onDelPic = onDelPic;
    }

    public interface OnDelPic {
        void delPic(int position);
    }
}
