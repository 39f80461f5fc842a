/*
 * Displays the pictures of a remark for viewing only, one row per entry in pics, each loaded by
 * Glide. Unlike RemarkPicAdapter it has no upload tile and no delete handling, though it inflates
 * the same item_remark_pic layout. updata swaps in the list and refreshes.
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
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.R;

import java.util.List;

public class RemarkPicGetAdapter extends BaseAdapter<String, RemarkPicGetAdapter.Holder> {

    private LayoutInflater inflater;
    private Context context;
    private List<String> pics;

    public RemarkPicGetAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows, so the bind step never indexes a missing list.
        if (pics == null || pics.size() == 0) {
            return 0;
        }
        return pics.size();
    }

    @Override
    public Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_remark_pic, parent, false);

        return new Holder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(Holder holder, final int position) {
        // Each bind logs the picture value before loading it, so scrolling writes one log line for
        // each row shown.
        Logger.i("获取评价的图片" + pics.get(position));
        Glide.with(context).load(pics.get(position)).into(holder.ivRemark);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_remark)
        ImageView ivRemark;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
